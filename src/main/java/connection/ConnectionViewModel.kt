package connection

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.BtDeviceDto
import com.github.braravex.aaproxycompanion.service.apis.models.BtDevicesResponse
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Connection tab: the device's Bluetooth devices (bt/devices), the one chosen with the switch,
 * and select(), which sends its MAC as the head unit's (config-entry bt_wireless_proxy_hu_mac, the
 * key DiagnosticAction 8's picker sets).
 */
class ConnectionViewModel : ViewModel() {
    val devices = mutableStateListOf<BtDeviceDto>()
    val selectedDevice = mutableStateOf<Any?>(null)
    val isBusy = mutableStateOf(false)

    fun load() = request({ TunnelService.webApi.getBtDevices() }) {
        devices.clear()
        devices.addAll((it as BtDevicesResponse).devices)
    }

    fun select() {
        val device = selectedDevice.value as BtDeviceDto? ?: return
        request({ TunnelService.webApi.setConfigEntry(ConfigEntryUpdate("bt_wireless_proxy_hu_mac", device.mac)) }) {}
    }

    private fun request(call: suspend () -> Any?, onSuccess: (Any?) -> Unit) {
        isBusy.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = WifiRepository.runCall(call, false)
            withContext(Dispatchers.Main) {
                if (result is BtSuccessResult<*>) onSuccess(result.value)
                isBusy.value = false
            }
        }
    }
}
