package app.bt

import android.content.ContextWrapper
import android.util.Log
import api.AuthApi
import api.UploadApi
import api.VemApi
import api.WebApi
import client.HttpClient
import velvetra.SimpleVelveTraQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import store.Store
import wsapi.WsApi
import java.net.ServerSocket
import java.net.Socket
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Process-wide singleton. The topic sets and callback lists are changed under `lock`, and tunnel
 * slots are changed through compare-and-set.
 */
object TunnelService {
    var enabled = false

    @JvmField
    var bypassed = false
    val sharedFlow = MutableStateFlow("")
    var serverHost: String = "192.168.1.166"

    var wsConnected: Boolean = false
    lateinit var scope: CoroutineScope

    var primaryStore: Store? = null
    var secondaryStore: Store? = null
    var tertiaryStore: Store? = null

    lateinit var vemApi: VemApi
    lateinit var webApi: WebApi
    lateinit var swUpdateApi: UploadApi
    var authApi: AuthApi? = null

    // ws
    lateinit var wsApi: WsApi

    @JvmField
    var vemServerSocket: ServerSocket? = null
    @JvmField
    var webServerSocket: ServerSocket? = null
    @JvmField
    var wsServerSocket: ServerSocket? = null

    var vemQueue: SimpleVelveTraQueue? = null
    var webQueue: SimpleVelveTraQueue? = null
    var wsQueue: SimpleVelveTraQueue? = null

    @JvmField
    var vemEnabled = true

    @JvmField
    var webEnabled = true

    @JvmField
    var wsEnabled = true

    /**
     * Guards `start` so the start task is launched at most once per process.
     */
    val started = AtomicBoolean(false)
    /**
     * Guards `launchLoop` so only one `TunnelLoop` is ever launched.
     */
    val loopStarted = AtomicBoolean(false)
    /**
     * Topics subscribed over the WS path. The VEC path uses `vecTopics`, and a topic is meant to
     * be in only one of the two sets.
     */
    val activeTopics = LinkedHashSet<String>()
    val vecTopics = LinkedHashSet<String>()
    @JvmField
    val currentTunnel = AtomicReference<Socket?>(null)
    @JvmField
    val parkedTunnel = AtomicReference<Socket?>(null)
    @JvmField
    val pendingTunnel = AtomicReference<Socket?>(null)
    @JvmField
    val idleVemTunnels = ConcurrentLinkedQueue<Socket>()
    @JvmField
    val idleWebTunnels = ConcurrentLinkedQueue<Socket>()
    @JvmField
    val idleWsTunnels = ConcurrentLinkedQueue<Socket>()
    val topicCallbacks = CopyOnWriteArrayList<Topic>()
    val retainedCallbacks = CopyOnWriteArrayList<Topic>()
    val lock = Any()

    // Drops the socket from the slot or the parked queue, closes it and promotes the next open parked socket.
    fun releaseTunnel(
        socket: Socket,
        reference: AtomicReference<Socket?>,
        queue: ConcurrentLinkedQueue<Socket>,
        label: String,
    ) {
        // Retries when the compare-and-set fails but the slot still holds this socket. It leaves
        // the loop either when it cleared the slot or when the socket was only parked.
        while (true) {
            if (reference.compareAndSet(socket, null)) {
                Log.w("WService", "$label tunnel cleared current=${socket.remoteSocketAddress}")
                break
            }
            if (reference.get() !== socket) {
                queue.remove(socket)
                Log.w("WService", "$label parked tunnel failed/removed socket=${socket.remoteSocketAddress}")
                break
            }
        }
        // Close errors are ignored because the socket is being dropped anyway.
        try {
            socket.close()
        } catch (e1: Exception) {
        }
        var next: Socket
        // Skips parked sockets that closed while they waited. If none are left, the slot stays
        // empty.
        do {
            next = queue.poll() ?: return
        } while (next.isClosed)
        // Tries to promote `next` while the slot is empty. If another thread installs a socket
        // first, `next` goes back to the parked queue.
        do {
            if (reference.compareAndSet(null, next)) {
                return
            }
        } while (reference.get() == null)
        queue.offer(next)
    }

    fun dispatch(transport: Transport, topic: String, payload: String) {
        synchronized(lock) {
            // WS events are dropped while the VEC link is connected, so a topic is not delivered
            // twice. Other transports always pass.
            if (!HttpClient.isConnected() || transport != Transport.WS) {
                val matching = topicCallbacks.filter { it.topic == topic }
                for (callback in matching) {
                    // One callback that throws is logged and does not stop the callbacks after it.
                    try {
                        callback.onEvent.invoke(topic, payload)
                    } catch (e1: Throwable) {
                        Log.e("WService", "Topic callback failed topic=$topic", e1)
                    }
                }
            }
        }
    }

    fun start(host: String) {
        if (started.compareAndSet(false, true)) {
            scope.launch(Dispatchers.IO) { StartTask(host, this@TunnelService)(this) }
        }
    }

    fun moveTopicsToVec() {
        synchronized(lock) {
            val topics = topics()
            // WS unsubscribe is only attempted while connected. `activeTopics` is cleared either
            // way.
            if (wsConnected) {
                for (topic in activeTopics.toList()) {
                    runCatching { wsApi.unsubscribe(topic) }
                }
            }
            activeTopics.clear()
            for (topic in topics) {
                // `add` returning false means the topic is already on VEC, so it is not subscribed
                // again.
                if (vecTopics.add(topic)) {
                    runCatching { HttpClient.subscribe(topic) }
                }
            }
        }
    }

    fun moveTopicsToWs() {
        synchronized(lock) {
            val topics = topics()
            vecTopics.clear()
            if (!wsConnected) {
                // With no WS connection this only makes sure the loop is running. No topic is
                // subscribed here.
                launchLoop(scope)
            } else {
                for (topic in topics) {
                    if (activeTopics.add(topic)) {
                        wsApi.subscribe(topic)
                    }
                }
            }
        }
    }

    // Removes closed sockets and returns how many open ones are still parked.
    fun countOpen(queue: ConcurrentLinkedQueue<Socket>): Int {
        // Drops closed entries first, then recounts, because a socket can close between the two
        // passes.
        queue.removeIf { it.isClosed }
        var count = 0
        for (socket in queue) {
            if (!socket.isClosed) {
                count++
            }
        }
        return count
    }

    // Makes the socket current; the previous one is parked while fewer than two are parked, else closed.
    fun installTunnel(
        socket: Socket,
        reference: AtomicReference<Socket?>,
        queue: ConcurrentLinkedQueue<Socket>,
    ): Boolean {
        try {
            socket.tcpNoDelay = true
            socket.keepAlive = true
            socket.soTimeout = 0
        } catch (e1: Exception) {
        }
        // The new socket is published before the previous one is handled, so readers never see an
        // empty slot.
        val previous = reference.getAndSet(socket)
        if (previous != null) {
            // Installing the socket that is already current changes nothing and reports false.
            if (previous === socket) {
                return false
            }
            // At most two open sockets stay parked. For example, with two already parked, the
            // third previous socket is closed.
            if (!previous.isClosed && countOpen(queue) < 2) {
                queue.offer(previous)
            } else {
                try {
                    previous.close()
                } catch (e1: Exception) {
                }
            }
        }
        return true
    }

    fun topics(): List<String> = topicCallbacks.map { it.topic }.distinct()

    fun subscribeTopic(topic: String) {
        // VEC is preferred while connected. The topic is taken off WS first so it is not
        // subscribed on both.
        val vecConnected = HttpClient.isConnected()
        if (vecConnected) {
            if (activeTopics.remove(topic) && wsConnected) {
                runCatching { wsApi.unsubscribe(topic) }
            }
            if (vecTopics.add(topic)) {
                runCatching { HttpClient.subscribe(topic) }
                    .exceptionOrNull()
                    ?.let { Log.e("WService", "VEC subscribe failed topic=$topic", it) }
            }
            return
        }
        // Falls back to WS. If WS is not up yet, the loop is started instead.
        vecTopics.remove(topic)
        if (wsConnected) {
            if (activeTopics.add(topic)) {
                wsApi.subscribe(topic)
            }
        } else {
            launchLoop(scope)
        }
    }

    fun hasLiveTunnel(): Boolean {
        // Checked in order: bypass, VEC link, active upload, then an open current tunnel.
        if (bypassed) return true
        if (HttpClient.isConnected()) return true

        if (Uploader.active.get()) return true
        val socket = currentTunnel.get() ?: return false
        return !socket.isClosed
    }

    fun launchLoop(targetScope: CoroutineScope) {
        if (!loopStarted.compareAndSet(false, true)) return
        targetScope.launch(Dispatchers.IO) { SocketWatchdog(this@TunnelService).run() }
    }

    fun resubscribeAll() {
        synchronized(lock) {
            val topics = topics()
            for (topic in topics) {
                subscribeTopic(topic)
            }
        }
    }

    fun addTopicCallback(topic: String, onEvent: (String, String) -> Unit): Topic {
        synchronized(lock) {
            // Callbacks are deduplicated by topic and lambda equality. `subscribeTopic` runs even
            // for an existing callback.
            var callback = topicCallbacks.firstOrNull { it.topic == topic && it.onEvent == onEvent }
            if (callback == null) {
                callback = Topic(topic, onEvent)
                topicCallbacks.add(callback)
            }
            subscribeTopic(topic)
            return callback
        }
    }

    // The context the link broadcasts from, set by the app when it starts the link.
    lateinit var context: ContextWrapper

    // The names callers use for members above.
    @JvmField
    val instance: TunnelService = this

    fun getInstance(): TunnelService = this

    fun api(): WebApi = webApi

    fun isActive(): Boolean = hasLiveTunnel()

    fun isAvailable(): Boolean = hasLiveTunnel()

    fun isRunning(): Boolean = hasLiveTunnel()

    fun subscribeAllTopics() = resubscribeAll()

    @JvmStatic
    fun syncTopics(service: TunnelService) = service.moveTopicsToVec()

    @JvmStatic
    fun reconnectTopics(service: TunnelService) = service.moveTopicsToWs()

    @JvmStatic
    fun dispatchTopic(service: TunnelService, transport: Transport, topic: String, payload: String) =
        service.dispatch(transport, topic, payload)

    @JvmStatic
    fun adoptTunnel(
        service: TunnelService,
        socket: Socket,
        reference: AtomicReference<Socket?>,
        queue: ConcurrentLinkedQueue<Socket>,
    ): Boolean = service.installTunnel(socket, reference, queue)

    @JvmStatic
    fun countLiveTunnels(queue: ConcurrentLinkedQueue<Socket>): Int = countOpen(queue)

    // Forces a WS reconnect on a new reverse tunnel.
    @JvmStatic
    fun startWorker(service: TunnelService, reason: String) {
        service.scope.launch(Dispatchers.IO) { ReconnectTask(reason, service).run() }
    }

    fun removeTopicCallback(topic: Topic) {
        synchronized(lock) {
            topicCallbacks.remove(topic)
            retainedCallbacks.remove(topic)
            // The transport subscription is kept while any other callback still uses the topic.
            val stillUsed = topicCallbacks.any { it.topic == topic.topic }
            if (stillUsed) return
            if (vecTopics.remove(topic.topic)) {
                if (HttpClient.isConnected()) runCatching {
                    HttpClient.unsubscribe(topic.topic)
                }.exceptionOrNull()?.let { Log.e("WService", "VEC unsubscribe failed topic=${topic.topic}", it) }
            }
            if (activeTopics.remove(topic.topic) && wsConnected) {
                runCatching {
                    wsApi.unsubscribe(topic.topic)
                }.exceptionOrNull()?.let { Log.e("WService", "WS unsubscribe failed topic=${topic.topic}", it) }
            }
        }
    }

}

// The getter names callers use for the APIs.
fun TunnelService.getWebApi(): WebApi = webApi

fun TunnelService.getVemApi(): VemApi = vemApi

fun TunnelService.getWsApi(): WsApi = wsApi
