package app.melrenia

import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.util.safeCall
import okhttp3.ResponseBody

/** The log fetch LogMonitor is given: the download archive's body, or null when the call failed. */
typealias ResultLoadCoroutine = suspend () -> ResponseBody?

suspend fun resultLoadCoroutine(): ResponseBody? {
    val flow = TunnelService.sharedFlow
    // Failures are wrapped by safeCall, so anything other than BtSuccessResult becomes null
    // instead of throwing.
    val result = safeCall(::dataLoadCoroutine, false)
    return if (result is BtSuccessResult<*>) {
        result.value as ResponseBody?
    } else {
        null
    }
}
