/*
 * Holds the settings page state: a SettingsMap inside a StateFlow plus three boolean toggle states
 * derived from it. Content must run first, because it stores the NavHostController whose context
 * load and saveSetting use to reach SettingsStore. load copies every stored key into the map, then
 * recomputes the toggles from it; saveSetting only persists and does not touch the map.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.SettingsMap
import store.SettingsStore

class SettingsViewModel : ViewModel() {
    val settingsFlow: MutableStateFlow<SettingsMap> = MutableStateFlow(SettingsMap())
    val settingsFlowState: StateFlow<SettingsMap> = settingsFlow.asStateFlow()
    /**
     * Each flow wraps a Compose state object that never changes, so readers observe the inner
     * .value rather than the flow.
     */
    val listStateFlow = MutableStateFlow(mutableIntStateOf(0)).asStateFlow()
    val removeBtFlow = MutableStateFlow(mutableStateOf(false)).asStateFlow()
    val useMphFlow = MutableStateFlow(mutableStateOf(false)).asStateFlow()
    val acuFlow = MutableStateFlow(mutableStateOf(false)).asStateFlow()
    /**
     * Accessing this before Content runs throws UninitializedPropertyAccessException in load and
     * saveSetting.
     */
    lateinit var navController: NavHostController

    var settingsData = SettingsData()

    @Composable
    fun Content(navController: NavHostController) {
        this.navController = navController
        // Rerun only when the view model or controller changed, or on the first composition
        // (NavCallback kind 3 as ConnectionEffect): the stored settings fill the page.
        LaunchedEffect(this, navController) { load() }
    }

    /** Fills the map and the three toggles from the settings store. */
    fun load() {
        // Keys with no stored value keep whatever the map held. The map is mutated in place, so
        // settingsFlow emits no new value.
        SETTINGS_KEYS.entries.forEach { key -> SettingsStore.getSetting(navController.context, key)?.let { settingsFlow.value[key] = it } }
        // Any stored text other than exactly "true", including a missing key, yields false.
        removeBtFlow.value.value = settingsFlow.value[SETTINGS_KEYS.REMOVE_BT] == "true"
        useMphFlow.value.value = settingsFlow.value[SETTINGS_KEYS.USE_MPH] == "true"
        acuFlow.value.value = settingsFlow.value[SETTINGS_KEYS.ACU] == "true"
    }

    fun saveSetting(key: SETTINGS_KEYS, value: String) {
        SettingsStore.putSetting(navController.context, key, value)
    }

}
