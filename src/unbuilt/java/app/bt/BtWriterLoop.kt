/*
 * Writes each outgoing frame to the current output. On any failure it disconnects, but only if
 * this generation is still the active one.
 */
package app.bt

import android.util.Log

private suspend fun btWriterLoop(generation: Long) {
    try {
        for (frame in outgoing) {
            val out = output ?: throw IllegalStateException("BT output is closed")
            writeFrame(out, frame)
        }
    } catch (t: Throwable) {
        if (state.value !is FailedState) {
            Log.w("BtBridge", "BT writer ended: ${t.message}")
        }
        if (activeGeneration.get() == generation) disconnect()
    }
}
