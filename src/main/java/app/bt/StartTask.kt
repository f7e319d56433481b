/*
 * Runs as a suspend function on the caller's scope. Unless bypassed, it binds the three tunnel
 * server sockets and starts one local forwarding queue per API; it then builds a client with no
 * pooled connections and the Retrofit and WebSocket APIs against loopback or the host, and only
 * after that launches the accept loops and the service's main loop. The service object holds all
 * of this shared state: a non-null webQueue makes a later start return at once, and a failure
 * clears started so another start can run.
 */
package app.bt

import api.UploadApi
import api.VemApi
import api.WebApi
import app.util.describe
import com.github.braravex.aaproxycompanion.AAProxyCompanionApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import velvetra.SimpleVelveTraQueue
import wsapi.WsApi
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Starts the link to aa-proxy. aa-proxy connects back into three server sockets; each accepted
 * socket fills a tunnel slot, and a local queue forwards the app's HTTP connections into the
 * socket in its slot: the REST API through currentTunnel, the WebSocket through parkedTunnel and
 * the vehicle-data server through pendingTunnel. In bypass mode the APIs talk to `host` directly.
 */
class StartTask(
    private val host: String,
    private val service: TunnelService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A WS reconnect clears the start guard; the tunnels it set up stay up.
        if (service.webQueue != null) return
        // Any exception below is reported through sharedFlow instead of being thrown, so the
        // caller's scope survives a failed start.
        try {
            // In bypass mode no sockets or queues are made, so webQueue stays null and the early
            // return above never fires for later starts.
            if (!service.bypassed) {
                // ServerSocket(port) binds on all interfaces; a port already in use throws
                // BindException, which lands in the catch.
                service.vemServerSocket = ServerSocket(VEM_TUNNEL_PORT)
                service.webServerSocket = ServerSocket(WEB_TUNNEL_PORT)
                service.wsServerSocket = ServerSocket(WS_TUNNEL_PORT)
                // Each queue listens on its local port and gets its own slot number for
                // SocketSelector (web 2, ws 1, vem 0) plus its own tunnel reference and idle queue
                // for the release callback.
                service.webQueue = forward(WEB_LOCAL_PORT, 2, service.currentTunnel, service.idleVemTunnels, "web")
                service.wsQueue = forward(WS_LOCAL_PORT, 1, service.parkedTunnel, service.idleWebTunnels, "ws")
                service.vemQueue = forward(VEM_LOCAL_PORT, 0, service.pendingTunnel, service.idleWsTunnels, "vem")
            }
            // Every call gets its own connection, so each one is forwarded into a fresh tunnel.
            val client = ((service.context as? AAProxyCompanionApplication)?.appConfig ?: OkHttpClient.Builder())
                .connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
                .build()
            // The web and upload APIs share one Retrofit on the web port, so a change to its base
            // URL moves both.
            val web = retrofit(client, url("http", WEB_LOCAL_PORT))
            service.webApi = web.create(WebApi::class.java)
            service.swUpdateApi = web.create(UploadApi::class.java)
            // The vehicle-data API gets its own Retrofit; in bypass mode both base URLs collapse
            // to the same host URL, because url ignores localPort there.
            service.vemApi = retrofit(client, url("http", VEM_LOCAL_PORT)).create(VemApi::class.java)
            service.wsApi = WsApi(client, url("ws", WS_LOCAL_PORT) + "ws")
            // The device's tunnels are taken only once the APIs that their broadcasts start are set.
            if (!service.bypassed) {
                // The three loops run concurrently as children of scope, so cancelling scope stops
                // them together.
                scope.launch(block = suspending(WifiAcceptLoop(null, service, service.context)))
                scope.launch(block = suspending(WsAcceptLoop(service, scope, null)))
                scope.launch(block = suspending(TcpAcceptLoop(service, null)))
            }
            // The main loop starts in both modes, and after the accept loops when those exist.
            service.launchLoop(scope)
        } catch (e: Exception) {
            // A port that is taken leaves the link down; the next start may try again.
            service.sharedFlow.value = e.toString() + "\n" + e.describe()
            service.started.set(false)
        }
    }

    private fun url(scheme: String, localPort: Int): String =
        if (service.bypassed) "$scheme://$host/" else "$scheme://127.0.0.1:$localPort/"

    /**
     * Scalars is registered before Moshi, and Retrofit tries converters in order, so String and
     * primitive bodies are read as plain text and everything else goes through Moshi.
     */
    private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
        .build()

    // A failed tunnel is dropped from its slot and the next parked socket takes its place.
    @Suppress("UNCHECKED_CAST")
    private fun forward(
        port: Int,
        slot: Int,
        reference: AtomicReference<Socket?>,
        queue: ConcurrentLinkedQueue<Socket>,
        label: String,
    ): SimpleVelveTraQueue = SimpleVelveTraQueue(port, QUEUE_CAPACITY) { service.releaseTunnel(it, reference, queue, label) }
        .also { it.start(SocketSelector(service, slot) as () -> Socket) }

    /**
     * Lets the three loop objects be passed to launch as suspending blocks on CoroutineScope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun suspending(loop: Any): suspend CoroutineScope.() -> Unit = loop as suspend CoroutineScope.() -> Unit

    companion object {
        // aa-proxy connects back into these ports.
        const val VEM_TUNNEL_PORT = 5701
        const val WEB_TUNNEL_PORT = 5702
        const val WS_TUNNEL_PORT = 5703

        // The app's own HTTP clients connect to these loopback ports.
        const val WEB_LOCAL_PORT = 5711
        const val WS_LOCAL_PORT = 5712
        const val VEM_LOCAL_PORT = 5713

        const val QUEUE_CAPACITY = 16
    }
}
