/*
 * Runs the profile fetch and clears the loading flag on every result; any result other than
 * BtSuccessResult also puts the request-failed message in the title.
 */
package app.ui.sdr

import app.bt.BtSuccessResult
import app.pager.WifiRepository

internal suspend fun loadProfile(viewModel: ProfileViewModel) {
    val response = WifiRepository.runAndAwait({ fetchProfile(viewModel) }, false)
    if (response is BtSuccessResult) {
        viewModel.loading.value.value = false
    } else {
        viewModel.loading.value.value = false
        viewModel.titleState.message.value.value = viewModel.navController.context.getString(R.string.request_failed)
    }
}
