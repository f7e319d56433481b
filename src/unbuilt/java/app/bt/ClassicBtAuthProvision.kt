/*
 * Runs the classic handshake with auth provisioning. After a BtRetryException it disconnects,
 * waits 400 ms and runs one plain handshake instead.
 */
package app.bt

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.delay

@SuppressLint("MissingPermission")
private suspend fun classicBtAuthProvision(context: Context) {
    try {
        try {
            classicHandshake(context, authProvisioning = true)
        } catch (_: BtRetryException) {
            disconnect()
            delay(400)
            classicHandshake(context, authProvisioning = false)
        }
        if (!authDone.get() && state.value is FailedState) {
            throw IOException("Classic BT auth provisioning did not complete")
        }
    } catch (t: Throwable) {
        // Any failure, including one from the fallback handshake, is logged, stored as a
        // FailedResult and followed by a disconnect; connecting is cleared in every case.
        Log.w("BtBridge", "Classic BT auth provisioning failed: ${t.message}")
        state.value = FailedResult(t.message ?: "Classic BT auth provisioning failed")
        disconnect()
    } finally {
        connecting.set(false)
    }
}
