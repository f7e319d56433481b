/*
 * Fetches the models of one maker over the tunnel and rebuilds the shared models list with a blank
 * entry in front; loading is cleared whatever the outcome.
 */
package app.vehicle

import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModels

suspend fun VehicleViewModel.loadMakerModels(makerName: String) {
    val flow = TunnelService.sharedFlow

    val result: BtResult = WifiRepository.execute {
        TunnelService.vemApi.fetchMakerModels(makerName)
    }
    loading.value.value = false
    if (result is BtSuccessResult) {
        val modelsState = models.value
        modelsState.clear()
        // Blank first entry, so three fetched models give four items.
        modelsState.add(MakerModel(""))
        modelsState.addAll((result.value as MakerModels).list)

    }
}
