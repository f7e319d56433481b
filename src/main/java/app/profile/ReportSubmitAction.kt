/*
 * Click callback for the profile model. Kind 0 passes valueState's text, or "" when it is null, to
 * model.launchImportFile. Any other kind sets valueState to false, calls startLoading, then runs
 * ProfileBackgroundTask on the IO dispatcher.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.state.CrashContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class ReportSubmitAction(
    @JvmField val model: ProfileViewModel,
    @JvmField val host: CrashContext,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = host.context
                val value = valueState.value as String?
                model.launchImportFile(context, value ?: "")
            }

            else -> {
                valueState.value = false
                val context = host.context
                model.startLoading()

                // viewModelScope ties the job to the model, so it is cancelled when the model is
                // cleared.
                model.viewModelScope.launch(Dispatchers.IO, block = ProfileBackgroundTask(model, context, null))
            }
        }
    }
}
