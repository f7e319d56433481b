/*
 * Fetches variant details for a hex; on success sets confirming, otherwise stores pendingHex under
 * modelHexKey and sets saved, with loading cleared in both cases.
 */
package app.vehicle

import android.content.Context
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository

suspend fun VehicleViewModel.persistSelection(context: Context, hex: String) {
    val flow = TunnelService.sharedFlow

    val result = WifiRepository.execute {
        TunnelService.webApi.fetchVariantDetails(hex)
    }
    val isSuccess = result is BtSuccessResult

    loading.value.value = false
    if (isSuccess) {
        confirming.value.value = true
    } else {
        // commit writes synchronously before saved is set.
        context.getSharedPreferences("VEM", Context.MODE_PRIVATE)
            .edit()
            .putString(modelHexKey, pendingHex)
            .commit()
        saved.value.value = true
    }
}
