/*
 * Saves one vehicle profile and, on success, patches the cached profiles file in the view model
 * using that same local object rather than the response body.
 */
package app.ui.sdr

import app.bt.BtSuccessResult
import app.util.blocking
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import kotlinx.coroutines.CoroutineScope

class UpdateVehicleProfileAction(
    val viewModel: ProfilesViewModel,
    val vehicle: MelneLinVehicleProfileDto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(viewModel) {
        val result = blocking(SaveVehicleProfileCoroutine(vehicle), false)
        // For vehicles [A id 1, B id 2] and a saved vehicle with id 2, the list becomes [A,
        // saved]. A null profiles file stays null, and an id with no match leaves the list
        // unchanged.
        when (result) {
            is BtSuccessResult<*> -> {
                // Swap the saved vehicle into the cached profiles file
                profilesFile.value.value = profilesFile.value.value?.copy(vehicles = profilesFile.value.value?.vehicles.orEmpty()
                    .map { if (it.id == vehicle.id) vehicle else it })
                loadingState.value.value = false
            }

            else -> {
                loadingState.value.value = false
                selectedProfile.value.value = navController.context.getString(2131886236)
            }
        }
    }
}
