/*
 * Fetches the maker list, rebuilds makers behind a blank entry, then tries to restore a stored
 * variant info from preferences. A parsed record preselects its maker and restores the rest on an
 * IO coroutine; a failed fetch sets saved and clears loading.
 */
package app.vehicle

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.Makers
import com.github.braravex.aaproxycompanion.service.apis.models.VariantInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun VehicleViewModel.restoreSavedVariant(context: Context) {
    val flow = TunnelService.sharedFlow

    val result: BtResult = WifiRepository.execute {
        TunnelService.vemApi.fetchMakers()
    }
    if (result is BtSuccessResult) {
        loading.value.value = false
        saved.value.value = false

        val makersState = makers.value
        makersState.clear()
        makersState.add(Maker(""))
        makersState.addAll((result.value as Makers).list)
        val prefs = context.getSharedPreferences("VEM", Context.MODE_PRIVATE)
        val modelData = prefs.getString(modelDataKey, "")
        // Missing, empty or malformed JSON all give null, since parse errors are caught, so
        // nothing is restored.
        val variantInfo: VariantInfo? = modelData?.takeIf { it.isNotEmpty() }?.let {
            try {
                val adapter = MoshiHolder.moshi.adapter(VariantInfo::class.java)
                adapter.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        if (variantInfo != null) {
            // Loading goes back on for the background restore, and the maker selection is set
            // first with the stored id and name.
            loading.value.value = true
            makerSelection.first.value.value = variantInfo.makerId to variantInfo.maker
            viewModelScope.launch(Dispatchers.IO) {
                restoreVariantInfo(variantInfo)
            }
        }
    } else {
        saved.value.value = true
        loading.value.value = false
    }
}
