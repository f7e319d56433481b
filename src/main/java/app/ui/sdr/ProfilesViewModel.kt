/*
 * Holds the profiles screen state as MutableStateFlows that each wrap a Compose MutableState, plus
 * a navController assigned during composition. The actions write through .value.value, so the
 * inner state changes while each flow keeps the same holder, and UI that reads the Compose state
 * sees the update. Content must run before any action's failure path, because that path reads
 * navController.context.
 */
package app.ui.sdr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.ui.common.observeLifecycleEvents
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfilesViewModel(
) : ViewModel() {
    /**
     * Reading this before Content assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    val loadingState =
        MutableStateFlow(mutableStateOf(false))

    /**
     * This is a read-only view of the same holder, so it reflects every write made through
     * loadingState.value.value.
     */
    val loadingStateFlow =
        loadingState.asStateFlow()

    val selectedProfile =
        MutableStateFlow(
            mutableStateOf<String?>(value = null)
        )

    val selectedProfileFlow =
        selectedProfile.asStateFlow()

    val profilesFile =
        MutableStateFlow(mutableStateOf<MelneLinProfilesFileDto?>(value = null))

    val profilesFileFlow =
        profilesFile.asStateFlow()

    val errorMessage =
        MutableStateFlow(mutableStateOf<MelneLinCurrentDto?>(value = null))

    val errorMessageFlow =
        errorMessage.asStateFlow()

    val statusMessage =
        MutableStateFlow(mutableStateOf<String?>(value = null))

    val statusMessageFlow =
        statusMessage.asStateFlow()

    @Composable
    fun Content(
        navController: NavHostController
    ) {
        this.navController = navController
        observeLifecycleEvents {
            resetSelection()
        }
    }

    /**
     * Clears the selection and sets loading to true. The load and update actions set it back to
     * false on every path.
     */
    fun resetSelection() {
        selectedProfile.value.value = null
        loadingState.value.value = true
    }
}
