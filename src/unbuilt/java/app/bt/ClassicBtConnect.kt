/*
 * Runs one handshake without auth provisioning. On failure it records a FailedResult unless setup
 * is required, then disconnects; connecting is always cleared.
 */
package app.bt

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("MissingPermission")
private suspend fun classicBtConnect(context: Context) {
    try {
        classicHandshake(context, authProvisioning = false)
    } catch (t: Throwable) {
        if (state.value !is SetupRequiredResult) {
            state.value = FailedResult(t.message ?: "Classic BT connect failed")
        }
        disconnect()
    } finally {
        connecting.set(false)
    }
}
