package app.ui.common

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

/** The lifecycle observer (app.compose.util) under the name the SDR screens import. */
@Composable
fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) = app.compose.util.observeLifecycleEvents(onEvent)
