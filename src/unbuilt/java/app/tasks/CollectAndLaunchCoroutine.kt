/*
 * While iterator.b() holds, each value from iterator.c() is replaced by flow.g() unless that is
 * null or a d8.l_2, and a ValueUpdateCoroutine for the chosen value is launched in the given
 * scope. All launches share source, currentState and onDone.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches a ValueUpdateCoroutine for every received value, preferring a newer value that is already buffered.
class CollectAndLaunchCoroutine(
    @JvmField val flow: d8.j,
    @JvmField val source: H.d_2,
    @JvmField val currentState: v0.Y_2,
    @JvmField val onDone: v0.Y_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = flow.iterator()
        while (iterator.b()) {
            val newValue = iterator.c()
            var targetState = flow.g()
            if (targetState is d8.l_2) targetState = null
            val finalVal = targetState ?: newValue
            scope.launch(block = ValueUpdateCoroutine(finalVal, source, currentState, onDone))
        }
    }
}
