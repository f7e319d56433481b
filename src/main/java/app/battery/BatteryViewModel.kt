/*
 * Holds four screen values, each a MutableState inside a flow declared as read-only StateFlow, so
 * callers change the inner state's value rather than the flow's. loadBattery raises isLoading on
 * the calling thread, then runs loadBatteryCoroutine on the IO dispatcher in viewModelScope, so
 * the load is cancelled when the model is cleared.
 */
package app.battery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Proxy state tab's battery model (PagerScreens.ProxyStateScreen): each field is a flow holding
 * one Compose state, which the load and send coroutines (LoadBatteryCoroutine,
 * RefreshBatteryCoroutine with SendBatteryCoroutine) write. An empty errorMessage shows no error.
 */
class BatteryViewModel : ViewModel() {
    val isLoading: StateFlow<MutableState<Boolean>> = MutableStateFlow(mutableStateOf(false))
    val batteryData: StateFlow<MutableState<BatteryData?>> = MutableStateFlow(mutableStateOf(null))
    val levelInput: StateFlow<MutableState<String>> = MutableStateFlow(mutableStateOf(""))
    val errorMessage: StateFlow<MutableState<String>> = MutableStateFlow(mutableStateOf(""))

    /** Loads the device's battery-status into batteryData (a level of -1 when the load failed). */
    fun loadBattery() {
        // Set before launching, so isLoading is already true when loadBattery returns.
        isLoading.value.value = true
        viewModelScope.launch(Dispatchers.IO) { loadBatteryCoroutine(this@BatteryViewModel) }
    }
}
