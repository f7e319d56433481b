/*
 * Fetches a release for repo by passing a FetchReleaseCoroutine to R2.D_2.k, then reacts to the
 * result. An ApiSuccess launches OnSuccessCoroutine in the view model's scope, while anything else
 * clears the loading flag and sets the error flag.
 */
package app.display

import androidx.lifecycle.viewModelScope
import tunnel.ApiResult
import tunnel.ApiSuccess

class FetchReleasesCoroutine(
    val viewModel: SettingsViewModel,
    val repo: String)
    : suspend (b8.u_2) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: b8.u_2) {
        val result = R2.D_2.k(
            FetchReleaseCoroutine(repo), false
        )
        if ((result as ApiResult) is ApiSuccess) {
            b8.w_2.v(
                viewModel.viewModelScope,
                g8.m_2.a,
                null,
                OnSuccessCoroutine(
                    viewModel
                ),
                2
            )
        } else {
            (viewModel.isLoading.value as v0.Y_2<Boolean>).value =
                false
            (viewModel.hasError.value as v0.Y_2<Boolean>).value =
                true
        }
    }
}
