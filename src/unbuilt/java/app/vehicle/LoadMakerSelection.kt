/*
 * Pushes variant info built from the context, then on success keeps the returned string as
 * pendingHex and starts two follow-ups with it; on failure clears loading and shows the maker
 * error.
 */
package app.vehicle

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun VehicleViewModel.loadMakerSelection(context: Context) {
    val flow = TunnelService.sharedFlow

    val result: BtResult = WifiRepository.execute {
        TunnelService.vemApi.pushVariantInfo(buildVariantInfo(context))
    }
    if (result is BtSuccessResult) {
        pendingHex = result.value as String
        loading.value.value = true
        // Runs on IO alongside the next line, so their order is not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            restoreSavedSelection(context)
        }
        applySavedVariant(context, result.value as String)
    } else {
        loading.value.value = false
        message.value.value = context.getString(R.string.error_fetching_maker)
    }
}
