/*
 * Restores a default into an emptied settings field when that field loses focus. Index 0 guards
 * the trip update speed, and every other index guards the direct connection IP. Only the in-memory
 * map is written here; the saved value already holds the default that SettingWriter stores when
 * the field is cleared.
 */
package app.settings

import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import androidx.compose.ui.focus.FocusState
import state.SettingsMap

class FocusDefaultsHandler(val settingsStore: SettingsMap, val index: Int) : (Any?) -> Unit {

    override fun invoke(focusState: Any?) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException for anything but a FocusState, so the handler
                // must only be attached as a focus callback.
                val focusState = focusState as FocusState
                if (!focusState.hasFocus) {
                    // Only an exactly empty string is replaced; whitespace or an invalid number
                    // stays as typed.
                    if (settingsStore[SETTINGS_KEYS.TRIP_UPDATE_SPEED] == "") {
                        settingsStore[SETTINGS_KEYS.TRIP_UPDATE_SPEED] = "4000"
                    }
                }
            }

            else -> {
                val focusState = focusState as FocusState
                if (!focusState.hasFocus) {
                    if (settingsStore[SETTINGS_KEYS.DIRECT_CONNECTION_IP] == "") {
                        settingsStore[SETTINGS_KEYS.DIRECT_CONNECTION_IP] = "192.168.1.166"
                    }
                }
            }
        }
    }
}
