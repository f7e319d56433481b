package app.melrenia

import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.util.safeCall

/** The log fetch LogMonitor is given: the download archive's body, or null when the call failed. */
typealias ResultLoadCoroutine = suspend () -> s8.D_2?

suspend fun resultLoadCoroutine(): s8.D_2? {
    val flow = TunnelService.sharedFlow
    // Failures are wrapped by safeCall, so anything other than BtSuccessResult becomes null
    // instead of throwing.
    val result = safeCall(::dataLoadCoroutine, false)
    return if (result is BtSuccessResult<*>) {
        result.value as s8.D_2?
    } else {
        null
    }
}
