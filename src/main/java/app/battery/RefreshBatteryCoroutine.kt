/*
 * Sends the typed battery level through WifiRepository.safeApiCall; success calls loadBattery,
 * failure sets a string resource as the error message, and loading is cleared either way.
 */
package app.battery

import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshBatteryCoroutine(owner: BatteryViewModel, context: Context) {
    val localHhU = TunnelService.instance
    val result = WifiRepository.safeApiCall({ sendBatteryCoroutine(owner) }, false)
    if (result is BtSuccessResult<*>) {
        // Only a success clears the input, so a rejected entry stays in the field.
        owner.levelInput.value.value = ""
        owner.isLoading.value.value = false
        owner.loadBattery()
    } else {
        owner.isLoading.value.value = false
        owner.errorMessage.value.value = context.getString(2131886397)
    }
}
