/*
 * Runs an update check. It first fetches the releases and records the newest one and its assets.
 * Without a live tunnel it then loads software info directly. With a live tunnel it refreshes
 * status first, then loads software info, then stores the refresh result as the Version status. A
 * failed call clears loading and sets state true; all failures except the final software-info call
 * end the check.
 */
package app.update

import app.bt.BtSuccessResult
import app.bt.TunnelService

import app.bt.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.Version

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateCheckCoroutine(viewModel: UpdateViewModel) {
    val latest = WifiRepository.runCall(::fetchLatestLambda, false)
    if (latest !is BtSuccessResult<*>) {
        viewModel.loading.value = false
        viewModel.state.value = true
        return
    }
    // The first entry counts as the latest release, so an empty list leaves latestRelease and
    // assets unchanged.
    viewModel.releases.addAll(latest.value as List<ReleaseInfo>)
    if (!viewModel.releases.isEmpty()) {
        viewModel.latestRelease.value = viewModel.releases.first()
        viewModel.assets.addAll(viewModel.releases.first().assets)
    }
    if (!TunnelService.instance.hasLiveTunnel()) {
        val swResult = WifiRepository.runCall(::loadSwInfoLambda, false)
        if (swResult is BtSuccessResult<*>) {
            viewModel.swInfo.value = swResult.value as AppVersionInfo?
            viewModel.loading.value = false
        } else {
            viewModel.loading.value = false
            viewModel.state.value = true
        }
        // Returning here skips the status refresh when no tunnel is live.
        return
    }
    val refresh = WifiRepository.runCall(::refreshStatusLambda, false)
    if (refresh !is BtSuccessResult<*>) {
        viewModel.loading.value = false
        viewModel.state.value = true
        return
    }
    val swResult = WifiRepository.runCall(::downloadSwLambda, false)
    if (swResult is BtSuccessResult<*>) {
        viewModel.swInfo.value = swResult.value as AppVersionInfo?
        viewModel.loading.value = false
    } else {
        viewModel.loading.value = false
        viewModel.state.value = true
    }
    viewModel.status.value = refresh.value as Version?
    viewModel.loading.value = false
}
