/*
 * Loads the profile list and then the current selection, one after the other, and writes each into
 * the ProfilesViewModel state holders. The second request starts only after the first one
 * succeeds. Every path ends by setting loadingState to false.
 */
package app.ui.sdr

import app.bt.BtSuccessResult
import app.util.blocking
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesResponseDto
import kotlinx.coroutines.CoroutineScope

class LoadProfilesAction (val viewModel: ProfilesViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(viewModel) {
        val result = blocking(FetchProfilesCoroutine(), false)
        when(result) {
            is BtSuccessResult<*> -> {
                // Keeps only the profiles field of the response, and this cast throws if the value
                // is of another type.
                profilesFile.value.value = (result.value as MelneLinProfilesResponseDto).profiles
                val response = blocking(FetchProfileFileCoroutine(), false)
                when(response) {
                    is BtSuccessResult<*> -> {
                        // The current DTO is stored in errorMessage, and the nullable cast lets a
                        // null value through unchanged.
                        errorMessage.value.value = response.value as MelneLinCurrentDto?
                        loadingState.value.value = false
                    }
                    else -> {
                        loadingState.value.value = false
                        // On failure, string resource text goes into selectedProfile. Reading
                        // navController.context requires Content to have assigned navController
                        // already.
                        selectedProfile.value.value =
                            navController.context.getString(2131886231)
                    }
                }
            }
            else -> {
                loadingState.value.value = false
                selectedProfile.value.value = navController.context.getString(2131886232)
            }
        }
    }
}
