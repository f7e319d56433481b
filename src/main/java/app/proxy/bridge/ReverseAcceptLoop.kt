/*
 * Accepts connections on the bridge's reverse server and installs each one as the current backend
 * socket, closing whichever socket it replaces. It then clears opening so a later openBackend call
 * may try again.
 */
package app.proxy.bridge

import android.util.Log
import kotlinx.coroutines.isActive
import java.util.Objects

internal class ReverseAcceptLoop(
    private val owner: MediaTapHttpBridge
) {
    suspend fun run() {
        while (true) {
            val scope = owner.scope
            if (!owner.running.get() || !scope.isActive) break
            
            val socket = try {
                owner.reverseServer?.accept()
            } catch (e: Throwable) {
                if (owner.running.get()) {
                    val tag = owner.tag
                    val pid = owner.endpoint.endpointId
                    val msg = e.message
                    Log.w(tag, "reverse accept failed endpoint=$pid: $msg")
                }
                null
            }

            if (socket == null) break

            runCatching {
                socket.tcpNoDelay = true
                // Kept alive here, while HTTP client sockets have keep-alive turned off.
                socket.keepAlive = true
                socket.soTimeout = 0
            }

            // getAndSet swaps in the new socket and returns the old one, so only the newest
            // connection feeds pipeTraffic.
            MediaTapHttpBridge.closeQuietly(owner.backendSocket.getAndSet(socket))
            owner.opening.set(false)

            owner.endpoint.endpointId
            Objects.toString(socket.remoteSocketAddress)
        }
    }
}
