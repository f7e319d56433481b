package app.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

/**
 * Dispatches on kind: 0 handles a switch toggle, any other value handles a lifecycle event.
 */
class EventHandler(
    val viewModel: SettingsViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean value throws here; kind 0 must only be wired to the switch
                // callback.
                val checked = value as Boolean
                // Marks the request as started before launching, so the UI shows loading before
                // the coroutine runs.
                viewModel.beginRequest()
                b8.w_2.v(
                    viewModel.viewModelScope,
                    i8.d_2.l,
                    null,
                    SetEnabledCoroutine(
                        viewModel,
                        checked
                    ),
                    2
                )
            }

            else -> {
                // Only ON_START triggers a load; other lifecycle events are ignored.
                if (value as Lifecycle.Event == Lifecycle.Event.ON_START) {
                    viewModel.beginRequest()

                    b8.w_2.v(
                        viewModel.viewModelScope,
                        i8.d_2.l,
                        null,
                        LoadOnStartCoroutine(
                            viewModel
                        ),
                        2
                    )
                }
            }
        }
    }
}
