package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.settings.FocusDefaultsHandler
import app.settings.SettingWriter
import app.settings.SettingsViewModel
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS

/** The app settings (SettingsViewModel): each field writes its setting through SettingWriter. */
object SettingsRoute {
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: SettingsViewModel = viewModel()) {
        viewModel.Content(navController)
        val map by viewModel.settingsFlowState.collectAsState()
        Column(modifier) {
            SettingSwitch(R.string.setting_remove_bt, map[SETTINGS_KEYS.REMOVE_BT], SettingWriter(map, viewModel, 0))
            SettingField(R.string.setting_remove_bt_name, map[SETTINGS_KEYS.REMOVE_BT_NAME], SettingWriter(map, viewModel, 1))
            SettingField(R.string.setting_bt_alias, map[SETTINGS_KEYS.BT_ALIAS], SettingWriter(map, viewModel, 2))
            // The slider shows the stored DPI divided by ten; SettingWriter 3 stores it times ten.
            Text(stringResource(R.string.setting_aa_dpi, map[SETTINGS_KEYS.AA_DPI] ?: ""))
            Slider((map[SETTINGS_KEYS.AA_DPI]?.toFloatOrNull() ?: 160f) / 10f, { SettingWriter(map, viewModel, 3)(it) }, valueRange = 8f..40f)
            SettingSwitch(R.string.setting_use_mph, map[SETTINGS_KEYS.USE_MPH], SettingWriter(map, viewModel, 4))
            SettingField(R.string.setting_trip_update_speed, map[SETTINGS_KEYS.TRIP_UPDATE_SPEED], SettingWriter(map, viewModel, 5), FocusDefaultsHandler(map, 0))
            SettingSwitch(R.string.setting_acu, map[SETTINGS_KEYS.ACU], SettingWriter(map, viewModel, 6))
            SettingSwitch(R.string.setting_direct_connection, map[SETTINGS_KEYS.DIRECT_CONNECTION], SettingWriter(map, viewModel, 7))
            SettingField(R.string.setting_direct_connection_ip, map[SETTINGS_KEYS.DIRECT_CONNECTION_IP], SettingWriter(map, viewModel, 8), FocusDefaultsHandler(map, 1))
        }
    }

    @Composable
    private fun SettingSwitch(label: Int, value: String?, write: (Any?) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.weight(1f))
            Switch(value == "true", { write(it) })
        }
    }

    @Composable
    private fun SettingField(label: Int, value: String?, write: (Any?) -> Unit, onFocus: (Any?) -> Unit = {}) {
        OutlinedTextField(value ?: "", { write(it) }, Modifier.fillMaxWidth().onFocusChanged { onFocus(it) }, label = { Text(stringResource(label)) }, singleLine = true)
    }
}
