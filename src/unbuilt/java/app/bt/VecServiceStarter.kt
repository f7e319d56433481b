/*
 * Starts the vendor-channel foreground service once the car probe reports a connection. It then
 * refreshes topics, relaunches the WebSocket loop if it is down, and subscribes all topics under
 * the service lock.
 */
package app.bt

import android.content.ContextWrapper
import android.content.Intent
import app.http.HttpClient
import app.probe.CarProbe
import com.github.braravex.aaproxycompanion.car.vec.VecService

class VecServiceStarter(
    private val context: ContextWrapper,
    private val service: TunnelService,
) {
    suspend fun start() {
        val available = CarProbe.waitForCarConnection(context, 1500)
        // If no car connection is found, nothing starts and the topics are left untouched.
        if (!available) return
        val intent = Intent(context, VecService::class.java)
            .setAction("com.github.sampledev.aaproxycompanion.vec.START")
            .putExtra("com.google.android.gms.car.extra.VENDOR_CHANNEL_NAME", "aaproxy_companion")
        context.startForegroundService(intent)

        val hasConfig = HttpClient.hasConfig()
        // With a stored config the topics are synced; without one they are reconnected.
        if (hasConfig) {
            service.syncTopics()
        } else {
            service.reconnectTopics()
        }
        if (!service.wsConnected) service.launchLoop(service.scope)
        synchronized(service.lock) { service.subscribeAllTopics() }
    }
}
