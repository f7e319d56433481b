/*
 * Fetches data for a model and copies two of its fields into lowerBound and upperBound, each as a
 * value paired with its text form.
 */
package app.vehicle

import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.VariantData

suspend fun VehicleViewModel.loadVariantData(modelName: String) {
    val flow = TunnelService.sharedFlow

    val result: BtResult = WifiRepository.execute {
        TunnelService.vemApi.fetchModelVariants(modelName)
    }
    loading.value.value = false
    if (result is BtSuccessResult) {
        // For example a maxRegenWh of 40 is stored as the pair 40 and "40".
        lowerBound.value.value = (result.value as VariantData).maxRegenWh to (result.value as VariantData).maxRegenWh.toString()
        upperBound.value.value = (result.value as VariantData).cd to (result.value as VariantData).cd.toString()
    }
}
