/*
 * On a WebSocket connect, the handler marks the service connected, merges retained topic callbacks
 * into the live list, resubscribes all topics, and restarts tracking if it was on.
 */
package app.bt

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.github.braravex.aaproxycompanion.car.TrackingService

// kind 0 reacts to the config connection flag; any other kind handles the WS client's connect event.
class ConnectionEventHandler(
    private val context: ContextWrapper,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw.
                val connected = value as Boolean
                if (connected) {
                    context.applicationContext.sendBroadcast(Intent("com.github.sampledev.aaproxycompanion.CONFIG_CONNECTED"))
                }
            }
            else -> {
                val service = TunnelService.instance
                // Every change below happens under service.lock, the same lock ReconnectTask holds
                // when it clears this state on disconnect.
                synchronized(service.lock) {
                    service.wsConnected = true
                    service.activeTopics.clear()
                    for (retained in service.retainedCallbacks) {
                        // A pair counts as a duplicate when both topic and event match. For
                        // example, a retained (t, "a") is skipped if (t, "a") is already live, but
                        // (t, "b") is added.
                        val duplicate = service.topicCallbacks.any {
                            it.topic == retained.topic && it.event == retained.event
                        }
                        if (!duplicate) service.topicCallbacks.add(retained)
                    }
                    // Emptied after the merge, so the same retained callbacks are not merged again
                    // on the next connect.
                    service.retainedCallbacks.clear()
                    service.subscribeAllTopics()
                    val preferences = context.getSharedPreferences(
                        "tracking_store",
                        Context.MODE_PRIVATE,
                    )
                    // A missing flag reads as false, so tracking restarts only when it was stored
                    // as on.
                    if (preferences.getBoolean("is_tracking", false)) {
                        val trackingIntent = Intent(
                            context,
                            TrackingService::class.java,
                        ).setAction("com.github.sampledev.aaproxycompanion.tracking.START")
                        context.startForegroundService(trackingIntent)
                    }
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
