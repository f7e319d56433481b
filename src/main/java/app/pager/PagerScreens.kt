/*
 * Holds the Compose screens of the ProxyState and Connection tabs; each takes an optional view
 * model and otherwise gets one from viewModel() for the current owner. ProxyStateScreen loads the
 * battery and the version in one effect, binds a text field to the view model's level state and
 * sends it on the IO dispatcher. ConnectionScreen loads the devices and lists them under a select
 * button that needs a chosen device.
 */
package app.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.battery.BatteryViewModel
import app.battery.ScreenContent
import app.battery.refreshBatteryCoroutine
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.bt.WifiRepository
import app.screens.SettingsItemLambda
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import connection.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The ProxyState and Connection tabs' screens (SettingsItemLambda kind 0). */
object PagerScreens {
    /**
     * The proxy's state: its version and board (version) and its battery level (BatteryViewModel:
     * battery-status, -1 when the load failed); Send sets the level typed in the field (TaskRunner
     * case 10: only with a live tunnel), a failed send shows its error in a dialog (ScreenContent
     * kinds 0 and 1).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ProxyStateScreen(modifier: Modifier, navController: NavHostController, viewModel: BatteryViewModel?) {
        val vm = viewModel ?: viewModel<BatteryViewModel>()
        // Kept in remembered local state, so the version is lost and fetched again whenever this
        // screen leaves and re-enters composition.
        val version = remember { mutableStateOf<Version?>(null) }
        // Keyed on vm: runs on first composition and again only for a different view model;
        // leaving composition cancels it.
        LaunchedEffect(vm) {
            // Both calls run in this one coroutine, so the version request starts only after
            // loadBattery returns; only a BtSuccessResult fills in the version.
            vm.loadBattery()
            (WifiRepository.runCall({ TunnelService.webApi.getVersion() }, false) as? BtSuccessResult<*>)?.let { version.value = it.value as Version }
        }
        // Each view model field is a state whose value is a mutable state of the string, so the
        // text field and the dialog write straight into the view model.
        val levelInput = vm.levelInput.value
        val errorMessage = vm.errorMessage.value
        Column(modifier.fillMaxSize().padding(16.dp)) {
            // A null model or board prints as empty text; e.g. model null, version "2.0" and board
            // "b" give " 2.0 (b)".
            version.value?.let { Text("${it.model ?: ""} ${it.version} (${it.board ?: ""})") }
            vm.batteryData.value.value?.batteryLevelPercentage?.let { Text(stringResource(R.string.proxy_battery, it)) }
            OutlinedTextField(levelInput.value, { levelInput.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.battery_level)) }, singleLine = true)
            Button(onClick = {
                if (TunnelService.instance.isRunning()) {
                    // Set before the coroutine starts, so the progress bar shows while the send
                    // runs off the main thread.
                    vm.isLoading.value.value = true
                    // viewModelScope lets the send outlive this composable; navController.context
                    // supplies the Context the coroutine needs.
                    vm.viewModelScope.launch(Dispatchers.IO) { refreshBatteryCoroutine(vm, navController.context) }
                }
            }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.battery_send)) }
            if (vm.isLoading.value.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // Any non-empty message opens the dialog; dismissing sets it back to "" and closes it.
        if (errorMessage.value.isNotEmpty()) {
            // Both buttons receive the same errorMessage state through their ScreenContent
            // instances.
            AlertDialog(
                onDismissRequest = { errorMessage.value = "" },
                confirmButton = ScreenContent(errorMessage, 0) as @Composable () -> Unit,
                dismissButton = ScreenContent(errorMessage, 1) as @Composable () -> Unit,
                text = { Text(errorMessage.value) }
            )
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
            // Enabled only while a device is chosen, so this button never calls select() with
            // nothing selected.
            Button(onClick = { vm.select() }, Modifier.fillMaxWidth().padding(8.dp, 4.dp), enabled = vm.selectedDevice.value != null) {
                Text(stringResource(R.string.bt_select))
            }
            if (vm.isBusy.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            // toList() copies the devices, so the item count and the rows index one unchanging
            // snapshot per composition.
            val devices = vm.devices.toList()
            LazyColumn(Modifier.fillMaxWidth()) {
                // SettingsItemLambda kind 4 gets each index and draws that device's row from the
                // snapshot and the shared selectedDevice state.
                items(devices.size, itemContent = SettingsItemLambda(devices, vm.selectedDevice, navController, 4) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
