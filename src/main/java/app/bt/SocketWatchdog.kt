/*
 * Waits for an open parked tunnel socket, then starts the WebSocket connection if it is not
 * already connected. It checks once per second. Bypass mode connects at once, and a disabled web
 * setting ends the wait. loopStarted is cleared on any exit.
 */
package app.bt

import kotlinx.coroutines.delay

class SocketWatchdog(
    private val service: TunnelService,
) {
    suspend fun run() {
        try {
            while (true) {
                if (TunnelService.bypassed) {
                    if (!service.wsConnected) {
                        service.getWsApi().connect()
                    }
                    break
                }
                if (!service.webEnabled) break
                val socket = service.parkedTunnel.get()
                if (socket == null || socket.isClosed) {
                    delay(1000)
                    continue
                }
                if (!service.wsConnected) {
                    service.getWsApi().connect()
                }
                break
            }
        } finally {
            service.loopStarted.set(false)
        }
    }
}
