/*
 * Sends a settings update that carries only the enabled flag. On success, it applies the returned
 * status on the main dispatcher. On failure, it clears loading and flags an error.
 */
package app.display

import androidx.lifecycle.viewModelScope
import app.api.runBlockingWithContext
import app.bt.BtSuccessResult
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionSettingsUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.setEnabled(enabled: Boolean) {
	val response = runBlockingWithContext({
		TunnelService.api().updateDisplayInjectionSettings(DisplayInjectionSettingsUpdate(enabled = enabled))
	}, false)
	if (response is BtSuccessResult<*>) {
		viewModelScope.launch(Dispatchers.Main) {
			applyDisplayInjectionStatus(response)
		}
	} else {
		isLoading.value.value = false
		hasError.value.value = true
	}
}
