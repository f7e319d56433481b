package app.display

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import tunnel.ApiResult
import tunnel.ApiSuccess
import v0.Y_2

/**
 * Copies a successful injection response into the view model state; the response must be an
 * ApiSuccess or the cast throws.
 */
class ApplyDisplayResponseCoroutine(
    val viewModel: SettingsViewModel,
    val response: ApiResult
) : suspend (b8.u_2) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: b8.u_2) {
        (viewModel.isLoading.value as Y_2<Boolean>).value =
            false
        val statusState = viewModel.injectionStatus.value as Y_2<Any?>
        val success = response as ApiSuccess
        statusState.value =
            (success.data as DisplayInjectionResponse).status

        val clusterProfiles = ArrayList<InjectDisplayProfile>()
        for (element in (success.data as DisplayInjectionResponse).profiles) {
            // Only the first cluster profile is kept; with none, the previous cluster profile
            // stays unchanged.
            if ((element as InjectDisplayProfile).displayType == "DISPLAY_TYPE_CLUSTER") {
                clusterProfiles.add(element)
            }
        }

        if (clusterProfiles.isNotEmpty()) {
            (viewModel.clusterProfile.value as Y_2<Any?>).value =
                clusterProfiles.get(
                    0
                )
        }

        val auxiliaryProfiles = ArrayList<InjectDisplayProfile>()
        for (element in (success.data as DisplayInjectionResponse).profiles) {
            if ((element as InjectDisplayProfile).displayType == "DISPLAY_TYPE_AUXILIARY") {
                auxiliaryProfiles.add(element)
            }
        }

        // The auxiliary list is cleared and refilled, so it ends up empty when the response has no
        // auxiliary profiles.
        val auxiliaryState = viewModel.auxiliaryProfiles
        (auxiliaryState.value as J0.v_2<InjectDisplayProfile>).clear()
        (auxiliaryState.value as J0.v_2<InjectDisplayProfile>).addAll(auxiliaryProfiles)
    }
}
