/*
 * Accepts loopback HTTP clients for a MediaTapHttpBridge and hands each one to pipeTraffic in its
 * own IO coroutine, so a long-running stream never blocks the next accept. The loop ends when the
 * bridge stops, its scope is cancelled, or accept fails or yields null, and a failure is logged
 * only while the bridge is still running.
 */
package app.proxy.bridge

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class HttpAcceptLoop(
    private val owner: MediaTapHttpBridge
) {
    suspend fun run() {
        while (owner.running.get()) {
            val scope = owner.scope
            if (!scope.isActive) break
            val socket = try {
                owner.httpServer?.accept()
            } catch (e: Throwable) {
                if (owner.running.get()) {
                    val tag = owner.tag
                    val pid = owner.endpoint.endpointId
                    val msg = e.message
                    Log.w(tag, "http accept failed endpoint=$pid: $msg")
                }
                null
            }
            if (socket == null) break
            val safeSocket = socket
            val bridge = owner

            val dispatcher = Dispatchers.IO

            bridge.scope.launch(dispatcher) { MediaTapHttpBridge.pipeTraffic(bridge, safeSocket) }
        }
    }
}
