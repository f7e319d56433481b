/*
 * Runs the config screen's device commands and backup upload as suspend calls through safeApiCall.
 * Each reports back through the ConfigViewModel's flags and clears busy once the call returns,
 * whatever the outcome.
 */
package app.config.ui

import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.net.safeApiCall
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import retrofit2.Response

/** Sends a device command through the safe call; busy ends, a failure shows in errorState. */
private suspend fun command(viewModel: ConfigViewModel, call: suspend () -> Response<*>) {
    val result = safeApiCall(call, false)
    if (result !is BtSuccessResult<*>) viewModel.errorState.value.value = "Request failed"
    viewModel.busy.value.value = false
}

/** ResetFlagAction 0 with a live tunnel: reboots the device (POST reboot). */
class ResetAllFlagsCoroutine(val viewModel: ConfigViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = command(viewModel) { TunnelService.webApi.reboot() }
}

/** ResetFlagAction 1 with a live tunnel: restarts aa-proxy (POST restart). */
class ResetFlagCoroutine(val viewModel: ConfigViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = command(viewModel) { TunnelService.webApi.restart() }
}

/** BackupAction 1: the saved backup to the device (POST userdata-restore), then the restored config is loaded. */
suspend fun UploadBackupSuspend(viewModel: ConfigViewModel, body: RequestBody) {
    val result = safeApiCall({ TunnelService.webApi.restoreUserData(body) }, false)
    // busy is cleared before load() runs, and load() turns it on again for its own fetch. A failed
    // upload sets backupError rather than errorState, so the screen can tell it apart from command
    // failures.
    viewModel.busy.value.value = false
    if (result is BtSuccessResult<*>) viewModel.load() else viewModel.backupError.flow.value.value = true
}
