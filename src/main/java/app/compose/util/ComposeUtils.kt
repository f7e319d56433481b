package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [onEvent] with each lifecycle event of the current LifecycleOwner (in a NavHost: the
 * destination's back-stack entry) while this composable is shown.
 */
@Composable
fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val handler by rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> handler(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

object ComposeUtils {
    @Composable
    fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) = app.compose.util.observeLifecycleEvents(onEvent)
}
