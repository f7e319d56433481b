/*
 * Holds the state for choosing a maker, model and variant and for tuning a battery curve, and
 * builds a VariantInfo from it. Each piece of state is a Compose state holder wrapped in a
 * MutableStateFlow, and callers change it through the inner value, as in _loading.value.value =
 * true. The flow therefore keeps the same holder, and Compose tracks the changes through snapshot
 * state. Helpers elsewhere in the package write the public underscore fields directly, and
 * background work runs on Dispatchers.IO in viewModelScope.
 */
package app.vehicle

import android.content.Context
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import app.bt.BtManager
import app.bt.TunnelService
import app.ui.VehicleScreen

import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant
import com.github.braravex.aaproxycompanion.service.apis.models.VariantInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VehicleViewModel : ViewModel() {

    // Keys for the stored model data
    private val MODEL_HEX_KEY = "model_hex"
    private val MODEL_DATA_KEY = "model_data"

    private val _savedHex = MutableStateFlow(mutableStateOf<String?>(null))

    // -- Maker selection --------------------------------------------------------
    val _makers = MutableStateFlow(mutableStateListOf(Maker("")))
    /**
     * Exposes the same list object typed as List, so its contents still change whenever the state
     * list is edited.
     */
    val makersState: StateFlow<List<Maker>> = _makers.asStateFlow()

    /**
     * Selections are pairs of list index and name, and Pair(0, "") is the cleared value that
     * reload and selectMaker reset to.
     */
    val _selectedMaker = MutableStateFlow(mutableStateOf(Pair(0, "")))
    val selectedMakerState = _selectedMaker.asStateFlow()

    // -- Model selection --------------------------------------------------------
    val _models = MutableStateFlow(mutableStateListOf(MakerModel("")))
    val modelsState: StateFlow<List<MakerModel>> = _models.asStateFlow()

    val _selectedModel = MutableStateFlow(mutableStateOf(Pair(0, "")))
    val selectedModelState = _selectedModel.asStateFlow()

    // -- Variant selection ------------------------------------------------------
    val _variants = MutableStateFlow(mutableStateListOf(MakerModelVariant("")))
    val variantsState: StateFlow<List<MakerModelVariant>> = _variants.asStateFlow()

    val _selectedVariant = MutableStateFlow(mutableStateOf(Pair(0, "")))
    val selectedVariantState = _selectedVariant.asStateFlow()

    // -- UI flags ---------------------------------------------------------------
    val _loading = MutableStateFlow(mutableStateOf(false))
    val loadingState = _loading.asStateFlow()

    val _success = MutableStateFlow(mutableStateOf(false))
    val successState = _success.asStateFlow()

    val _error = MutableStateFlow(mutableStateOf(""))
    val errorState = _error.asStateFlow()

    val _awaitingConfirmation = MutableStateFlow(mutableStateOf(false))
    val awaitingConfirmation = _awaitingConfirmation.asStateFlow()

    val _dismissing = MutableStateFlow(mutableStateOf(false))
    val settingState = _dismissing.asStateFlow()

    // -- Battery curve tuning --------------------------------------------------
    val _scale = MutableStateFlow(mutableFloatStateOf(20f))
    /**
     * Scale is held at ten times the value sent out, so the default 20f becomes 2.0 in
     * buildVariantInfo.
     */
    val scaleState = _scale.asStateFlow()

    val _lowerVoltage = MutableStateFlow(mutableStateOf(Pair(0f, "0")))
    val lowerState = _lowerVoltage.asStateFlow()

    val _upperVoltage = MutableStateFlow(mutableStateOf(Pair(0f, "0")))
    val upperState = _upperVoltage.asStateFlow()

    // Default 15-point wattage curve
    val _wattages = MutableStateFlow(
        mutableStateMapOf(
            -22.5f to Pair(4851, "4851"), -17.5f to Pair(5421, "5421"),
            -12.5f to Pair(5460, "5460"), -7.5f to Pair(5065, "5065"),
            -2.5f to Pair(4403, "4403"), 2.5f to Pair(3877, "3877"),
            7.5f to Pair(3187, "3187"), 12.5f to Pair(2427, "2427"),
            17.5f to Pair(1880, "1880"), 22.5f to Pair(1731, "1731"),
            27.5f to Pair(1730, "1730"), 32.5f to Pair(1981, "1981"),
            37.5f to Pair(2339, "2339"), 42.5f to Pair(2920, "2920"),
            47.5f to Pair(3682, "3682")
        )
    )
    /**
     * Keys run from -22.5 to 47.5 in steps of 5, and each value pairs an integer with the same
     * digits as text. Only the integer reaches VariantInfo.
     */
    val wattageState = _wattages.asStateFlow()

    private val _pendingExtra = MutableStateFlow(mutableStateOf(""))

    // Hex string that saveVariant stores when no tunnel is live.
    var _pendingHex: String = ""

    // -----------------------------------------------------------------------------
    // Public actions (called from Compose UI callbacks)
    // -----------------------------------------------------------------------------

    fun reload(context: Context) {
        // Loading goes up and all three selections are cleared before the coroutine starts, so the
        // screen shows empty selections while reloadTask runs on IO.
        _loading.value.value = true
        _selectedMaker.value.value = Pair(0, "")
        _selectedModel.value.value = Pair(0, "")
        _selectedVariant.value.value = Pair(0, "")
        viewModelScope.launch(Dispatchers.IO) {
            reloadTask(context, this@VehicleViewModel)
        }
    }

    fun saveVariant(context: Context, hex: String) {
        // With a live tunnel, the selection is persisted in the background. Otherwise BtManager is
        // restarted, the stored value is written here, and success is reported at once.
        if (TunnelService.instance.hasLiveTunnel()) {
            viewModelScope.launch(Dispatchers.IO) {
                persistSelection(this@VehicleViewModel, context, hex)
            }
        } else {
            BtManager.restart(context)
            _loading.value.value = false
            // Stores the current _pendingHex under MODEL_HEX_KEY in the "VEM" preferences with
            // mode 0, which is private. commit() writes synchronously on this thread before
            // success is flagged.
            context.getSharedPreferences("VEM", 0)
                .edit().putString(MODEL_HEX_KEY, _pendingHex).commit()
            _success.value.value = true
        }
    }

    /**
     * The curve is keyed by voltage, so a voltage already present has its pair replaced and no
     * sixteenth point is added.
     */
    fun addWattPoint(meters: Int, wattStr: String, voltage: Float) {
        _wattages.value.put(voltage, Pair(meters, wattStr))
    }

    /**
     * Assembles the selection and battery-curve data into a [VariantInfo],
     * with the scale divided by ten.
     */
    fun buildVariantInfo(context: Context): VariantInfo {
        // Reads the Settings.Secure android_id, which becomes the first VariantInfo argument.
        val androidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
        // Arguments are positional, so their order must match the VariantInfo constructor. The
        // wattage map keeps only each point's integer, for example -22.5f to 4851 by default.
        return VariantInfo(
            androidId,
            selectedMakerState.value.value.first,
            selectedMakerState.value.value.second,
            selectedModelState.value.value.first,
            selectedModelState.value.value.second,
            selectedVariantState.value.value.first,
            selectedVariantState.value.value.second,
            _lowerVoltage.value.value.first,
            _upperVoltage.value.value.first,
            _scale.value.floatValue / 10f,
            _wattages.value.map { it.key to it.value.first }.toMap(),
        )
    }

    /**
     * Composes VehicleScreen and hands each screen value it supplies to vehicleScreenContent,
     * together with the NavController and this view model.
     */
    @Composable
    fun showScreen(navController: NavController) {
        VehicleScreen { screen ->
            vehicleScreenContent(screen, navController, this@VehicleViewModel)
        }
    }
}
