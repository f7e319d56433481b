package screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Calls [onEvent] (with null) when the user goes back from the screen that composes it. */
@Composable
fun ListenerEffect(onEvent: (Any?) -> Unit) = BackHandler { onEvent(null) }
