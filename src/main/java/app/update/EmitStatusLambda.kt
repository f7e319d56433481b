/*
 * Emits one Unit on the view model flow so its collectors are notified.
 */
package app.update

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitStatusLambda(viewModel: UpdateViewModel) {
    viewModel.flow.emit(Unit)
}
