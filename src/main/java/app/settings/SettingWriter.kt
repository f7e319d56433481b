/*
 * Maps one edit from a settings control, chosen by index, to both the in-memory SettingsMap and
 * persistent storage through SettingsViewModel.saveSetting. Each branch casts the incoming value
 * to the type its control produces and writes the same string to both places. The two free-text
 * fields are the exception: clearing them leaves an empty string on screen but saves a default,
 * and FocusDefaultsHandler later puts that default back into the map on blur.
 */
package app.settings

import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import kotlin.math.roundToInt
import state.SettingsMap

/**
 * Writes a setting value to the settings map and saves it through the view model
 */
class SettingWriter(
    val settingsStore: SettingsMap,
    val viewModel: SettingsViewModel,
    val index: Int
) : (Any?) -> Unit {

    /**
     * A value of the wrong type for the index throws ClassCastException before anything is
     * written.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val boolValue = value as Boolean
                settingsStore[SETTINGS_KEYS.REMOVE_BT] = boolValue.toString()
                this.viewModel.saveSetting(SETTINGS_KEYS.REMOVE_BT, boolValue.toString())
            }

            1 -> {
                val stringValue = value as String
                settingsStore[SETTINGS_KEYS.REMOVE_BT_NAME] = stringValue
                this.viewModel.saveSetting(SETTINGS_KEYS.REMOVE_BT_NAME, stringValue)
            }

            2 -> {
                val stringValue = value as String
                settingsStore[SETTINGS_KEYS.BT_ALIAS] = stringValue
                this.viewModel.saveSetting(SETTINGS_KEYS.BT_ALIAS, stringValue)
            }

            3 -> {
                val floatValue = value as Float
                // The slider float is stored as a tenth-scaled integer, e.g. 1.57f → 15.7 → 16 →
                // "16".
                settingsStore[SETTINGS_KEYS.AA_DPI] = (floatValue * 10.0f).roundToInt().toString()
                this.viewModel.saveSetting(SETTINGS_KEYS.AA_DPI, (floatValue * 10.0f).roundToInt().toString())
            }

            4 -> {
                val boolValue = value as Boolean
                settingsStore[SETTINGS_KEYS.USE_MPH] = boolValue.toString()
                this.viewModel.saveSetting(SETTINGS_KEYS.USE_MPH, boolValue.toString())
            }

            5 -> {
                val stringValue = value as String
                // When the field is emptied, the map keeps "" so the user can keep typing, while
                // storage receives the default "4000".
                if (stringValue.length == 0) {
                    settingsStore[SETTINGS_KEYS.TRIP_UPDATE_SPEED] = ""
                    this.viewModel.saveSetting(SETTINGS_KEYS.TRIP_UPDATE_SPEED, "4000")
                } else {
                    val number = stringValue.toIntOrNull()
                    // Text that is not an integer, e.g. "12a", is ignored entirely, so both the
                    // map and storage keep their previous value.
                    if (number != null) {
                        val intValue = number.toInt()
                        settingsStore[SETTINGS_KEYS.TRIP_UPDATE_SPEED] = intValue.toString()
                        this.viewModel.saveSetting(SETTINGS_KEYS.TRIP_UPDATE_SPEED, intValue.toString())
                    }
                }
            }

            6 -> {
                val boolValue = value as Boolean
                settingsStore[SETTINGS_KEYS.ACU] = boolValue.toString()
                this.viewModel.saveSetting(SETTINGS_KEYS.ACU, boolValue.toString())
            }

            7 -> {
                val boolValue = value as Boolean
                settingsStore[SETTINGS_KEYS.DIRECT_CONNECTION] = boolValue.toString()
                this.viewModel.saveSetting(SETTINGS_KEYS.DIRECT_CONNECTION, boolValue.toString())
            }

            else -> {
                val stringValue = value as String
                if (stringValue.length == 0) {
                    settingsStore[SETTINGS_KEYS.DIRECT_CONNECTION_IP] = ""
                    // As with the speed field, an empty entry saves the default address while the
                    // visible map value stays blank.
                    this.viewModel.saveSetting(SETTINGS_KEYS.DIRECT_CONNECTION_IP, "192.168.1.166")
                } else {
                    settingsStore[SETTINGS_KEYS.DIRECT_CONNECTION_IP] = stringValue
                    this.viewModel.saveSetting(SETTINGS_KEYS.DIRECT_CONNECTION_IP, stringValue)
                }
            }
        }
    }
}
