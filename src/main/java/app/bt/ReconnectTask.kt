/*
 * Forces the WebSocket to reconnect. It marks the service disconnected and clears active topics
 * under the service lock, closes and drops the current socket, waits 250 ms, then relaunches the
 * connect loop.
 */
package app.bt

import android.util.Log
import kotlinx.coroutines.delay

class ReconnectTask(
    private val reason: String,
    private val service: TunnelService,
) {
    suspend fun run() {
        try {
            Log.w("WService", "Forcing WS reconnect. reason=$reason")
            synchronized(service.lock) {
                service.wsConnected = false
                service.activeTopics.clear()
            }
            try {
                // Any failure while closing is ignored so that the relaunch below still runs.
                service.getWsApi().run { webSocket?.close(1000, "client disconnect"); webSocket = null }
            } catch (_: Exception) {
            }
            delay(250)
            service.launchLoop(service.scope)
        } finally {
            // Cleared in finally, so the flag resets even if a step throws or the delay is
            // cancelled.
            service.started.set(false)
        }
    }
}
