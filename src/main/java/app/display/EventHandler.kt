/*
 * Handles two events for the settings screen, chosen by kind: kind 0 treats the value as the
 * switch's new checked state, and any other kind treats it as a lifecycle event. Each path calls
 * beginRequest before launching the view model's work on Dispatchers.IO.
 */
package app.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventHandler(
    val viewModel: SettingsViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val checked = value as Boolean
                viewModel.beginRequest()
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.setEnabled(checked) }
            }

            else -> {
                // Only ON_START triggers a load; every other event does nothing.
                if (value as Lifecycle.Event == Lifecycle.Event.ON_START) {
                    viewModel.beginRequest()

                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadOnStart() }
                }
            }
        }
    }
}
