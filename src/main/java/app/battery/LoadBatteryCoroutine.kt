/*
 * Fetches battery data through WifiRepository.safeApiCall and publishes it to the view model;
 * loading is cleared on both paths and success stores the returned BatteryData.
 */
package app.battery

import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadBatteryCoroutine(owner: BatteryViewModel) {
    val localHhU = TunnelService.instance
    val result = WifiRepository.safeApiCall({ fetchBatteryCoroutine() }, false)
    if (result is BtSuccessResult<*>) {
        owner.isLoading.value.value = false
        owner.batteryData.value.value = result.value as BatteryData
    } else {
        owner.isLoading.value.value = false
        // Any non-success result replaces the data with level -1f.
        owner.batteryData.value.value = BatteryData(-1f)
    }
}
