/*
 * Keeps at most one OkHttp WebSocket to the device and routes its traffic through TunnelService.
 * connect opens the socket under TunnelService.lock. On open, the listener marks the service
 * connected, clears its active topics and calls subscribeAllTopics. subscribe and unsubscribe send
 * Moshi-encoded JSON over the socket. Incoming text is parsed as ServerWsMessage, and events are
 * dispatched with Transport.WS. Close and failure both clear the socket field, but only while it
 * still holds the socket that ended.
 */
package wsapi

import android.util.Log
import app.bt.MoshiHolder
import app.bt.Transport
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.ServerWsMessage
import com.github.braravex.aaproxycompanion.service.apis.models.SubscribeMessage
import com.github.braravex.aaproxycompanion.service.apis.models.UnsubscribeMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The device's WebSocket: the app subscribes to topics, and the device sends the topics' events
 * as messages of type "event", which go to the tunnel's topic callbacks.
 */
class WsApi(
    private val client: OkHttpClient,
    private val url: String,
) {
    /**
     * Volatile so that subscribe and unsubscribe, which take no lock, see the latest socket from
     * any thread.
     */
    @Volatile
    var webSocket: WebSocket? = null

    // One WebSocket at a time: a connect while one is open or opening leaves it be.
    fun connect() {
        synchronized(TunnelService.lock) {
            if (webSocket != null) return
            webSocket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
        }
    }

    fun subscribe(topic: String) {
        // The safe call makes a subscribe before connect, or after a close, a silent no-op;
        // nothing is queued.
        webSocket?.send(MoshiHolder.moshi.adapter(SubscribeMessage::class.java).toJson(SubscribeMessage(topic = topic)))
    }

    fun unsubscribe(topic: String) {
        webSocket?.send(MoshiHolder.moshi.adapter(UnsubscribeMessage::class.java).toJson(UnsubscribeMessage(topic = topic)))
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val service = TunnelService.instance
            synchronized(service.lock) {
                service.wsConnected = true
                // The active topics are cleared before subscribeAllTopics runs, so no topic
                // recorded for an earlier socket remains when the new subscription pass starts.
                service.activeTopics.clear()
                service.subscribeAllTopics()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A parse exception is logged and becomes null, and fromJson can also return null. In
            // either case the type check below fails and nothing is dispatched.
            val message = try {
                MoshiHolder.moshi.adapter(ServerWsMessage::class.java).fromJson(text)
            } catch (e: Exception) {
                Log.e("WSMSG", e.toString())
                null
            }
            // Only events reach the topic callbacks; other message types are dropped.
            if (message?.type == "event") {
                // toString turns a null topic or payload into the text "null" rather than skipping
                // the dispatch.
                TunnelService.dispatch(Transport.WS, message.topic.toString(), message.payload.toString())
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        /**
         * After logging, a failure is cleaned up in the same way as a normal close, so a later
         * connect can open a new socket.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.e("WSMSG", t.toString())
            closed(webSocket)
        }

        private fun closed(socket: WebSocket) {
            val service = TunnelService.instance
            synchronized(service.lock) {
                // The identity check makes a late callback from a socket that has already been
                // replaced leave the current socket and wsConnected untouched.
                if (this@WsApi.webSocket === socket) {
                    this@WsApi.webSocket = null
                    service.wsConnected = false
                }
            }
        }
    }
}
