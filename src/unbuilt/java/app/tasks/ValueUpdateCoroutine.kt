package app.tasks

import kotlinx.coroutines.CoroutineScope

// Moves source to newValue unless it is already there, then hands the result to the callback held in onDone.
class ValueUpdateCoroutine(
    @JvmField val newValue: Any?,
    @JvmField val source: H.d_2,
    @JvmField val currentState: v0.Y_2,
    @JvmField val onDone: v0.Y_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = source.e.value
        // An equal value is skipped, so neither the move nor the callback happens.
        if (newValue == value) return
        H.d_2.c(source, newValue, currentState.value as H.n_2)
        // The callback is read only after the move, so the latest one stored is used, and null
        // means no callback.
        val callback = onDone.value as ((Any?) -> Any?)?
        callback?.invoke(source.d())
    }
}
