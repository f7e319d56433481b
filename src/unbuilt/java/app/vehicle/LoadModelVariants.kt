/*
 * Fetches the variants of one maker's model and replaces the shared variants list with them,
 * behind a blank entry; MakerSelectAction launches it after setting loading to true.
 */
package app.vehicle

import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariants

suspend fun VehicleViewModel.loadModelVariants(makerName: String, modelName: String) {
    val flow = TunnelService.sharedFlow

    val result: BtResult = WifiRepository.execute {
        TunnelService.vemApi.fetchModelVariant(makerName, modelName)
    }
    // Cleared before the check, so a failed fetch also ends loading and keeps the old list.
    loading.value.value = false
    if (result is BtSuccessResult) {
        val variantsState = variants.value
        variantsState.clear()
        variantsState.add(MakerModelVariant(""))
        variantsState.addAll((result.value as MakerModelVariants).list)

    }
}
