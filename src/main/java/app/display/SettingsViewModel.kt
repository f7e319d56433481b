/*
 * Keeps the display injection screen's state as StateFlows that each hold one Compose state;
 * callers write the inner value while the flow itself stays fixed. beginRequest and its aliases
 * mark a request as started. deleteDisplay runs the delete on the IO dispatcher and hands a
 * successful response to applyDisplayInjectionStatus on the main dispatcher.
 */
package app.display

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.runBlockingWithContext
import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The display injection screen's model (DisplayInjectionScreen): each field is a flow holding one
 * Compose state, which the load, enable and save coroutines (LoadOnStartCoroutine,
 * SetEnabledCoroutine, ApplyDisplayProfileCoroutine) write.
 */
class SettingsViewModel : ViewModel() {
    val isLoading: StateFlow<MutableState<Boolean>> = MutableStateFlow(mutableStateOf(false))
    val hasError: StateFlow<MutableState<Boolean>> = MutableStateFlow(mutableStateOf(false))

    /** The loading flag under the name the flag-reset coroutines use. */
    val flagState get() = isLoading

    /** Whether injection is enabled on the device (DisplayInjectionResponse.enabled). */
    val injectionStatus: StateFlow<MutableState<Any?>> = MutableStateFlow(mutableStateOf<Any?>(false))
    val clusterProfile: StateFlow<MutableState<Any?>> = MutableStateFlow(mutableStateOf<Any?>(null))
    /**
     * Exposed as a StateFlow, the list object cannot be replaced through this property; only its
     * contents change.
     */
    val auxiliaryProfiles: StateFlow<SnapshotStateList<InjectDisplayProfile>> = MutableStateFlow(mutableStateListOf())

    /** The device's media taps by the id of the injected display they show. */
    val mediaTapEndpoints: MutableState<Map<String?, MediaTapEndpoint>> = mutableStateOf(emptyMap())

    /** Marks a request as started: loading on, error off. */
    fun beginRequest() {
        isLoading.value.value = true
        hasError.value.value = false
    }

    /** The same under the names other callers use. */
    fun load() = beginRequest()
    /**
     * Like load(), this only sets the two flags and sends no request.
     */
    fun prepareLoad() = beginRequest()

    /** Puts a successful display-injection response into the states (ApplyDisplayResponseCoroutine). */
    suspend fun applyDisplayInjectionStatus(result: BtResult) =
        ApplyDisplayResponseCoroutine(this, result).invoke(viewModelScope)

    /** Removes an injected display (DELETE display-injection/displays/{id}) and shows the answer. */
    fun deleteDisplay(profile: InjectDisplayProfile) {
        beginRequest()
        viewModelScope.launch(Dispatchers.IO) {
            val response = runBlockingWithContext({ TunnelService.api().deleteDisplayInjection(profile.id) }, false)
            // On success the loading flag is left on here, and the response is applied on the main
            // dispatcher; only the failure path clears loading and raises hasError.
            if (response is BtSuccessResult<*>) {
                launch(Dispatchers.Main) { applyDisplayInjectionStatus(response) }
            } else {
                isLoading.value.value = false
                hasError.value.value = true
            }
        }
    }
}
