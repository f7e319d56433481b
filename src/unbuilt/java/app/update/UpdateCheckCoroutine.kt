package app.update

import app.bt.BtSuccessResult
import app.bt.TunnelService

import app.wifi.WifiRepository

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateCheckCoroutine(viewModel: UpdateViewModel) {
    val latest = WifiRepository.runCall(::fetchLatestLambda, false)
    if (latest !is BtSuccessResult) {
        viewModel.loading.value = false
        viewModel.state.value = true
        return
    }
    viewModel.releases.addAll(latest.value)
    if (!latest.value.isEmpty()) {
        viewModel.latestRelease.value = latest.value.first()
        viewModel.assets.addAll(latest.value.first().assets)
    }
    if (!TunnelService.instance.hasLiveTunnel()) {
        val swResult = WifiRepository.runCall(::loadSwInfoLambda, false)
        if (swResult is BtSuccessResult) {
            viewModel.swInfo.value = swResult.value
            viewModel.loading.value = false
        } else {
            viewModel.loading.value = false
            viewModel.state.value = true
        }
        return
    }
    val refresh = WifiRepository.runCall(::refreshStatusLambda, false)
    if (refresh !is BtSuccessResult) {
        viewModel.loading.value = false
        viewModel.state.value = true
        return
    }
    val swResult = WifiRepository.runCall(::downloadSwLambda, false)
    if (swResult is BtSuccessResult) {
        viewModel.swInfo.value = swResult.value
        viewModel.loading.value = false
    } else {
        viewModel.loading.value = false
        viewModel.state.value = true
    }
    viewModel.status.value = refresh.value
    viewModel.loading.value = false
}
