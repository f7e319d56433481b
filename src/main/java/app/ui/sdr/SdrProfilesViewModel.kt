package app.ui.sdr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.common.observeLifecycleEvents
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The SDR-UI profiles screen's model (showVehicleScreen) over ProfilesViewModel's states, which
 * LoadProfilesAction and UpdateVehicleProfileAction fill: the profiles file, the current vehicle
 * (held in errorMessage), loading, and the error text (held in selectedProfile).
 */
class SdrProfilesViewModel : ViewModel() {
    private val model = ProfilesViewModel()

    private fun <T> stateOf(read: () -> T): StateFlow<T> =
        snapshotFlow(read).stateIn(viewModelScope, SharingStarted.Eagerly, read())

    val profiles = stateOf { model.profilesFile.value.value }
    val current = stateOf { model.errorMessage.value.value }
    val loading = stateOf { model.loadingState.value.value }
    val error = stateOf { model.selectedProfile.value.value }
    val selectedVehicleId = MutableStateFlow<String?>(null)

    /** Loads profiles and the current vehicle (GET sdr-ui/profiles, sdr-ui/current) each time the screen starts. */
    @Composable
    fun Bind(navController: NavHostController) {
        model.navController = navController
        observeLifecycleEvents { event ->
            if (event == Lifecycle.Event.ON_START) {
                model.resetSelection()
                viewModelScope.launch(Dispatchers.IO) { LoadProfilesAction(model).invoke(this) }
            }
        }
    }

    /** Saves the vehicle (PUT sdr-ui/profiles/{id}) and puts it into the shown profiles. */
    fun saveVehicle(vehicle: MelneLinVehicleProfileDto) {
        model.resetSelection()
        viewModelScope.launch(Dispatchers.IO) { UpdateVehicleProfileAction(model, vehicle).invoke(this) }
    }

    fun selectVehicle(id: String) {
        selectedVehicleId.value = id
    }

    fun clearSelection() {
        selectedVehicleId.value = null
    }
}
