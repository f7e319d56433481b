/*
 * Loads the display injection status, then the media tap endpoints, and applies the status on the
 * main dispatcher. If the status request fails, it flags an error and never requests the taps.
 */
package app.display

import androidx.lifecycle.viewModelScope
import app.api.runBlockingWithContext
import app.bt.BtSuccessResult
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.loadOnStart() {
    val statusResult = runBlockingWithContext({ TunnelService.api().getDisplayInjection() }, false)

    if (statusResult !is BtSuccessResult<*>) {
        isLoading.value.value = false
        hasError.value.value = true
        return
    }

    val tapsResult = runBlockingWithContext({ TunnelService.api().getMediaTaps() }, false)
    // A failed or unavailable taps response leaves the previous map in place. If two endpoints
    // share an injectDisplayId, associateBy keeps the last one.
    if (tapsResult is BtSuccessResult<*> && (tapsResult.value as MediaTapsResponse).available) {
        mediaTapEndpoints.value = (tapsResult.value as MediaTapsResponse).endpoints.associateBy { it.injectDisplayId }
    }

    viewModelScope.launch(Dispatchers.Main) {
        applyDisplayInjectionStatus(statusResult)
    }
}
