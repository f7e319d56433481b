package app.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import app.screens.SettingsItemLambda
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import connection.ConnectionViewModel

/** The ProxyState and Connection tabs' screens (SettingsItemLambda kind 0). */
object PagerScreens {
    /** The proxy's state: its version and board (version) and its battery level (battery-status). */
    @Composable
    fun ProxyStateScreen(modifier: Modifier, navController: NavHostController, state: Any?) {
        val version = remember { mutableStateOf<Version?>(null) }
        val battery = remember { mutableStateOf<BatteryData?>(null) }
        LaunchedEffect(Unit) {
            (WifiRepository.runCall({ TunnelService.webApi.getVersion() }, false) as? BtSuccessResult<*>)?.let { version.value = it.value as Version }
            (WifiRepository.runCall({ TunnelService.webApi.getBatteryStatus() }, false) as? BtSuccessResult<*>)?.let { battery.value = it.value as BatteryData }
        }
        Column(modifier.fillMaxSize().padding(16.dp)) {
            version.value?.let { Text("${it.model ?: ""} ${it.version} (${it.board ?: ""})") }
            battery.value?.batteryLevelPercentage?.let { Text(stringResource(R.string.proxy_battery, it)) }
        }
    }

    /**
     * The device's Bluetooth devices (SettingsItemLambda kind 4 rows, a switch chooses one) and
     * the select button, as AppUtils.ConnectionScreen lays them out.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ConnectionScreen(modifier: Modifier, navController: NavHostController, viewModel: ConnectionViewModel?) {
        val vm = viewModel ?: viewModel<ConnectionViewModel>()
        LaunchedEffect(vm) { vm.load() }
        Column(modifier.fillMaxSize()) {
            Button(onClick = { vm.select() }, Modifier.fillMaxWidth().padding(8.dp, 4.dp), enabled = vm.selectedDevice.value != null) {
                Text(stringResource(R.string.bt_select))
            }
            if (vm.isBusy.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            val devices = vm.devices.toList()
            LazyColumn(Modifier.fillMaxWidth()) {
                items(devices.size, itemContent = SettingsItemLambda(devices, vm.selectedDevice, navController, 4) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
