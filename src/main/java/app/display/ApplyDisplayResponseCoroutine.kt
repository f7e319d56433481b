/*
 * Applies a display-injection response to the settings view model. It clears the loading flag,
 * copies the enabled state, keeps the first cluster display profile and replaces the auxiliary
 * profile list. It runs as a suspend function that takes a CoroutineScope. It casts the response
 * to BtSuccessResult without a check, so it must only be invoked with a success result or the cast
 * throws.
 */
package app.display

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bt.BtResult
import app.bt.BtSuccessResult
import kotlinx.coroutines.CoroutineScope

class ApplyDisplayResponseCoroutine(
    val viewModel: SettingsViewModel,
    val response: BtResult
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value.value =
            false
        val statusState = viewModel.injectionStatus.value
        val success = response as BtSuccessResult<*>
        statusState.value =
            (success.value as DisplayInjectionResponse).enabled

        val clusterProfiles = ArrayList<InjectDisplayProfile>()
        for (element in (success.value as DisplayInjectionResponse).displays) {
            if ((element as InjectDisplayProfile).displayType == "DISPLAY_TYPE_CLUSTER") {
                clusterProfiles.add(element)
            }
        }

        if (clusterProfiles.isNotEmpty()) {
            // Only the first cluster profile is kept; with no cluster entry the previous profile
            // stays untouched.
            viewModel.clusterProfile.value.value =
                clusterProfiles.get(
                    0
                )
        }

        val auxiliaryProfiles = ArrayList<InjectDisplayProfile>()
        for (element in (success.value as DisplayInjectionResponse).displays) {
            if ((element as InjectDisplayProfile).displayType == "DISPLAY_TYPE_AUXILIARY") {
                auxiliaryProfiles.add(element)
            }
        }

        // Clearing before addAll makes the observed list hold exactly the auxiliary entries, in
        // response order, instead of appending them to old ones.
        val auxiliaryState = viewModel.auxiliaryProfiles
        (auxiliaryState.value as SnapshotStateList<InjectDisplayProfile>).clear()
        (auxiliaryState.value as SnapshotStateList<InjectDisplayProfile>).addAll(auxiliaryProfiles)
    }
}
