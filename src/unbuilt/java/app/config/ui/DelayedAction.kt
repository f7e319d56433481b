/*
 * Waits 2000 ms, then calls viewModel.refresh with host.a_3 as the context.
 */
package app.config.ui

suspend fun DelayedAction(viewModel: ConfigViewModel, host: J3.F_2) {
    kotlinx.coroutines.delay(2000)
    val context = host.a_3
    viewModel.refresh(context)
}
