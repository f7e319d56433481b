/*
 * Keeps one framed request/response link over a Classic Bluetooth RFCOMM socket to the device
 * whose MAC is stored in settings, and runs an authentication handshake on it. startSession reads
 * the MAC and connectSocket tries socket variants in turn. On a successful connect it starts a
 * writer coroutine that drains the shared request channel and a reader coroutine that completes
 * the pending deferred matching each reply's id. sendRequest is the single entry point for
 * requests, and authenticate and sendHttpRequest build on it. A connection epoch counter lets
 * disconnect stop the coroutines that belong to an older socket.
 */
package app.bt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.util.Base64
import android.util.Log
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Process-wide singleton, so every caller shares the same socket, pending map, request queue and
 * state flow.
 */
object BtManager {
    // Classic Bluetooth RFCOMM transport to aa-proxy, carrying framed requests
    // such as HTTP calls and authentication.
    val CUSTOM_UUID: UUID = UUID.fromString("3f0d2c8e-7e7e-4f38-8c98-6a7a4d94c001")
    val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
    /**
     * True only after a ping succeeds; its false-to-true and true-to-false transitions fire
     * authCallback exactly once each.
     */
    private val connected = AtomicBoolean(false)
    /**
     * Keeps ensureSetup to one background connect attempt at a time; the attempt clears it in a
     * finally block.
     */
    private val setupRequested = AtomicBoolean(false)
    /**
     * Request ids start at 1 and only grow, so a late reply to a timed-out id finds no pending
     * entry and is dropped.
     */
    private val frameIds = AtomicLong(1)
    /**
     * Maps a request id to the deferred its caller awaits; the reader completes and removes
     * entries, and disconnect fails all of them.
     */
    private val pending = ConcurrentHashMap<Long, CompletableDeferred<Frame>>()
    /**
     * Unbounded, so sendRequest's send never suspends; frames wait here until a writer coroutine
     * takes them.
     */
    private val requests = Channel<Frame>(capacity = Channel.UNLIMITED)
    private val activeKeys = ConcurrentHashMap.newKeySet<String>()
    /**
     * Incremented by each successful connect and by each disconnect; the reader and writer capture
     * the value at launch and stop once it moves on.
     */
    private val connectionEpoch = AtomicLong(0)

    @Volatile
    private var socket: BluetoothSocket? = null

    @Volatile
    private var outputStream: BufferedOutputStream? = null

    /**
     * Called with true when the link becomes connected and false when it drops.
     */
    @Volatile
    var authCallback: ((Any?) -> Any?)? = null

    @Volatile
    private var readJob: Job? = null

    @Volatile
    private var pingJob: Job? = null

    @Volatile
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val setupNeeded = AtomicBoolean(false)

    /**
     * Set while a screen uses the Bluetooth link; the tunnel counts as live meanwhile.
     */
    val active = AtomicBoolean(false)

    /**
     * Starts as IdleState.INSTANCE, then moves to ConnectedState, SetupRequiredResult or
     * FailedResult as connect and authentication progress.
     */
    private val authState = MutableStateFlow<Any>(IdleState.INSTANCE)
    val authStateFlow: StateFlow<Any> = authState.asStateFlow()

    /** The link state under the name the Bluetooth screens read and set; it holds TunnelState values only. */
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<TunnelState> get() = authState as MutableStateFlow<TunnelState>

    /** Sends one config entry to aa-proxy (POST config-entry), e.g. the head unit's MAC picked in the device list. */
    suspend fun saveConfigEntry(key: String, value: String): BtResult =
        WifiRepository.runCall({ TunnelService.webApi.setConfigEntry(ConfigEntryUpdate(key, value)) }, false)

    /**
     * Returns silently when no MAC is stored or the device has no Bluetooth adapter; otherwise any
     * connect failure propagates to the caller.
     */
    suspend fun startSession(context: Context, autoConnect: Boolean) {
        withContext(Dispatchers.IO) {
            val mac = SettingsStore.get(context.applicationContext, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC)?.trim()
            if (mac.isNullOrEmpty()) return@withContext
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter ?: return@withContext
            connectSocket(context, adapter.getRemoteDevice(mac), autoConnect)
        }
    }

    /**
     * Tries six socket variants in order and returns on the first one that connects, authenticates
     * and answers a ping. Each failure is logged and collected, and the collected messages form
     * the final exception once every variant has failed.
     */
    private suspend fun connectSocket(context: Context, device: BluetoothDevice, autoConnect: Boolean) {
        val errors = mutableListOf<String>()
        val candidates = listOf<Pair<String, () -> BluetoothSocket>>(
            "secure custom UUID $CUSTOM_UUID" to { device.createRfcommSocketToServiceRecord(CUSTOM_UUID) },
            "insecure custom UUID $CUSTOM_UUID" to { device.createInsecureRfcommSocketToServiceRecord(CUSTOM_UUID) },
            "secure SPP UUID $SPP_UUID" to { device.createRfcommSocketToServiceRecord(SPP_UUID) },
            "insecure SPP UUID $SPP_UUID" to { device.createInsecureRfcommSocketToServiceRecord(SPP_UUID) },
            "explicit RFCOMM channel 23" to { createRfcommSocket(device, 23) },
            "explicit RFCOMM channel 24" to { createRfcommSocket(device, 24) },
        )

        for ((label, factory) in candidates) {
            // Clears any earlier socket and fails its pending requests, so each attempt starts
            // with empty state.
            disconnect()
            val candidate = try {
                factory()
            } catch (it: Throwable) {
                val error = "$label create failed: ${it.message}"
                Log.w("BtBridge", error)
                errors += error
                continue
            }

            runCatching {
                    candidate.connect()
                    // The new epoch is taken only after connect() succeeds, so coroutines from a
                    // failed attempt never match it.
                    val epoch = connectionEpoch.incrementAndGet()
                    socket = candidate
                    outputStream = BufferedOutputStream(candidate.outputStream)
                    pingJob?.cancel()
                    pingJob = scope.launch(Dispatchers.IO) {
                        // Writes queued request frames while this connection is current.
                        try {
                            for (frame in requests) {
                                // A frame taken after the epoch has changed is not written by this
                                // writer.
                                if (connectionEpoch.get() != epoch) break
                                val out = outputStream ?: break
                                writeFrame(out, frame)
                            }
                        } catch (e: Exception) {
                            if (connectionEpoch.get() == epoch) disconnect()
                        }
                    }
                    val inputStream = BufferedInputStream(candidate.inputStream)
                    readJob?.cancel()
                    readJob = scope.launch(Dispatchers.IO) {
                        // Hands each incoming frame to the request waiting on its id.
                        try {
                            while (connectionEpoch.get() == epoch) {
                                val frame = readFrame(inputStream)
                                // A reply whose id has no pending entry, for example because it
                                // timed out, is ignored.
                                pending.remove(frame.requestId)?.complete(frame)
                            }
                        } catch (e: Exception) {
                            if (connectionEpoch.get() == epoch) disconnect()
                        }
                    }

                    // Runs before the ping so that a peer requiring authentication is satisfied
                    // first. It may throw BtRetryException, or IOException when user setup is
                    // needed.
                    authenticate(context, device, autoConnect)

                    val ping = sendRequest(2, ByteArray(0), timeoutMs = 5_000)
                    // Only reply ops -127 or -126 count as a successful ping; any other op falls
                    // through to the IOException below.
                    if (ping.op.toInt() == -127 || ping.op.toInt() == -126) {
                        authState.value = ConnectedState
                        if (connected.compareAndSet(false, true)) {
                            authCallback?.invoke(true)
                        }
                        return
                    }
                    throw IOException("Unexpected ping response op=${ping.op}")
                }
                .onFailure {
                    // A retry request stops the candidate loop at once and reaches the caller, who
                    // must reconnect.
                    if (it is BtRetryException) {
                        runCatching { candidate.close() }
                        disconnect()
                        throw it
                    }
                    val error = "$label failed: ${it.message}"
                    Log.w("BtBridge", error)
                    runCatching { candidate.close() }
                    disconnect()
                    // In a manual attempt, once authentication has flagged that setup is required,
                    // the remaining candidates are skipped so the setup state is not overwritten.
                    if (!autoConnect && authState.value is SetupRequiredResult) throw it
                    errors += error
                }
        }

        // Reached only when no candidate returned. The message joins every error, for example
        // "secure SPP UUID … failed: … | explicit RFCOMM channel 23 failed: …".
        throw IOException("All Classic BT companion socket candidates failed: ${errors.joinToString(" | ")}")
    }

    /**
     * Reads one frame as a 4-byte little-endian length, then that many body bytes: version (must
     * be 1), op, an 8-byte little-endian request id, and the payload.
     */
    private fun readFrame(input: BufferedInputStream): Frame {
        val lenBytes = ByteArray(4)
        var read = 0
        while (read < lenBytes.size) {
            val n = input.read(lenBytes, read, lenBytes.size - read)
            if (n < 0) throw EOFException()
            read += n
        }
        val bodyLen = ByteBuffer.wrap(lenBytes).order(ByteOrder.LITTLE_ENDIAN).int
        // Ten bytes is the smallest body: 1 version + 1 op + 8 id with an empty payload.
        if (bodyLen < 10) throw IllegalArgumentException("Invalid frame length $bodyLen")

        // The body buffer grows only as bytes actually arrive on the stream.
        val body = ByteArrayOutputStream(minOf(bodyLen, 8192)).let { collected ->
            val chunk = ByteArray(8192)
            var remaining = bodyLen
            while (remaining > 0) {
                val n = input.read(chunk, 0, minOf(chunk.size, remaining))
                if (n < 0) throw EOFException()
                collected.write(chunk, 0, n)
                remaining -= n
            }
            collected.toByteArray()
        }

        val buf = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN)
        val version = buf.get()
        if (version.toInt() != 1) {
            throw IllegalArgumentException("Unsupported BT protocol version ${version.toInt()}")
        }
        val op = buf.get()
        // The id is read in little-endian order, as writeFrame writes it.
        val requestId = buf.long
        val payload = ByteArray(buf.remaining())
        buf.get(payload)
        return Frame(op = op, requestId = requestId, payload = payload)
    }

    /**
     * Writes the whole frame in one write and flushes it, so the peer is not left holding a
     * partial frame in the buffer.
     */
    private fun writeFrame(out: BufferedOutputStream, frame: Frame) {
        val payloadLen = frame.payload.size
        val buffer = ByteBuffer.allocate(4 + 1 + 1 + 8 + payloadLen).order(ByteOrder.LITTLE_ENDIAN)
        // The length field excludes itself. For example, a 5-byte payload gives a length of 15 and
        // 19 bytes on the wire.
        buffer.putInt(1 + 1 + 8 + payloadLen)
        buffer.put(1.toByte())
        buffer.put(frame.op)
        buffer.putLong(frame.requestId)
        buffer.put(frame.payload)
        out.write(buffer.array())
        out.flush()
    }

    /**
     * Reaches BluetoothDevice.createRfcommSocket by reflection to open a fixed channel without an
     * SDP lookup.
     */
    private fun createRfcommSocket(device: BluetoothDevice, channel: Int): BluetoothSocket {
        val m = device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
        return m.invoke(device, channel) as BluetoothSocket
    }

    /**
     * Starts a manual (autoConnect = false) session in the background unless setup was skipped
     * with no MAC stored, or the link is already connected.
     */
    fun ensureSetup(context: Context) {
        val appContext = context.applicationContext
        // Returns only when both conditions hold; a stored MAC still allows a connect even if
        // setup was skipped.
        if (!hasBluetoothMac(appContext) && isSetupSkipped(appContext)) return
        if (connected.get()) return
        if (setupRequested.compareAndSet(false, true)) {
            scope.launch(Dispatchers.IO) {
                try {
                    // The failure is swallowed here; its effects show only through authStateFlow
                    // and the log.
                    runCatching { startSession(context, false) }
                } finally {
                    setupRequested.set(false)
                }
            }
        }
    }

    fun hasBluetoothMac(context: Context): Boolean {
        return !SettingsStore.get(context.applicationContext, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC).isNullOrBlank()
    }

    fun isSetupSkipped(context: Context): Boolean {
        return "true".equals(SettingsStore.get(context.applicationContext, SETTINGS_KEYS.COMPANION_BT_SETUP_SKIPPED), true)
    }

    /**
     * Can be called more than once. Each call advances the epoch, and the callback fires only if
     * the link was connected.
     */
    fun disconnect() {
        connectionEpoch.incrementAndGet()
        if (connected.getAndSet(false)) {
            authCallback?.invoke(false)
        }
        // Waiting sendRequest callers resume with IllegalStateException instead of waiting for
        // their timeout.
        pending.values.forEach { it.completeExceptionally(IllegalStateException("BT disconnected")) }
        pending.clear()
        runCatching { socket?.close() }
        socket = null
        outputStream = null
    }

    fun requestSetupIfUnconfigured(context: Context) {
        val appContext = context.applicationContext
        if (hasBluetoothMac(appContext)) return
        if (isSetupSkipped(appContext)) return
        setupNeeded.compareAndSet(false, true)
    }

    /**
     * Stores the flag as "true" or "false" text, which isSetupSkipped compares case-insensitively.
     * Skipping also resets the visible state to idle.
     */
    fun setSetupSkipped(context: Context, skipped: Boolean) {
        val appContext = context.applicationContext
        SettingsStore.put(appContext, SETTINGS_KEYS.COMPANION_BT_SETUP_SKIPPED, skipped.toString())
        if (skipped) {
            authState.value = IdleState.INSTANCE
        }
    }

    /** Turns the Classic Bluetooth link on (a setup attempt, as ensureSetup) or off (disconnects). */
    fun setEnabled(context: Context, enabled: Boolean) = if (enabled) ensureSetup(context) else disconnect()

    /**
     * Asks for auth status with op 10 and returns early when auth is not required, is already
     * done, or the peer answers with an error starting "unknown op". When the peer has no token
     * configured, it provisions a new one (auto-connect) or reports setup required (manual).
     * Otherwise it answers the challenge with an HMAC using op 11.
     */
    private suspend fun authenticate(context: Context, device: BluetoothDevice, autoConnect: Boolean) {
        val statusFrame = try {
            sendRequest(10, ByteArray(0), timeoutMs = 5_000)
        } catch (e: Throwable) {
            throw IOException("Classic BT auth status request failed: ${e.message}", e)
        }
        // An error reply whose text starts with "unknown op" is treated as a peer without auth,
        // and the connect continues.
        if (statusFrame.op.toInt() == -1) {
            val msg = statusFrame.payload.toString(Charsets.UTF_8)
            if (msg.startsWith("unknown op", ignoreCase = true)) {
                Log.w("BtBridge", "Classic BT auth is not supported by this aa-proxy build; continuing legacy handshake")
                return
            }
            throw IOException("BT auth status failed: $msg")
        }
        if (statusFrame.op.toInt() != -118) throw IOException("Unexpected BT auth status op=${statusFrame.op}")
        val status = JSONObject(statusFrame.payload.toString(Charsets.UTF_8))
        val required = status.optBoolean("required", false)
        val configured = status.optBoolean("configured", false)
        val authenticated = status.optBoolean("authenticated", false)
        // JSON fields that are missing default to false. A status of {"required":true} with no
        // other fields therefore takes the not-configured branch.
        if (!required || authenticated) return
        if (!configured) {
            if (autoConnect) {
                // 32 random bytes encoded as Base64 without line wrap, which gives a 44-character
                // token.
                val token = ByteArray(32).also { SecureRandom().nextBytes(it) }.let { Base64.encodeToString(it, Base64.NO_WRAP) }
                val provisionBody = JSONObject().put("token", token).toString().toByteArray(Charsets.UTF_8)
                val provisionFrame = sendRequest(12, provisionBody, timeoutMs = 5_000)
                if (provisionFrame.op.toInt() != -117) {
                    throw IOException("BT auth provisioning failed: ${provisionFrame.payload.toString(Charsets.UTF_8)}")
                }
                SettingsStore.put(context, SETTINGS_KEYS.COMPANION_BT_AUTH_TOKEN, token)
                setSetupSkipped(context, false)
                // The token is stored locally before this throw, so the reconnect finds it and
                // takes the challenge path.
                throw BtRetryException("BT auth token was provisioned; reconnect required before continuing")
            } else {
                authState.value = SetupRequiredResult(device.name, device.address)
                throw IOException("BT auth is required but not configured; waiting for user setup")
            }
        }

        // The challenge path needs the token saved by an earlier provisioning; a blank or missing
        // value fails here.
        val token = SettingsStore.get(context, SETTINGS_KEYS.COMPANION_BT_AUTH_TOKEN)?.trim().orEmpty()
        if (token.isEmpty()) {
            authState.value = FailedResult("BT auth token is configured on aa-proxy but missing locally; clear/re-provision the token")
            throw IOException("BT auth token is configured on aa-proxy but missing locally; clear/re-provision the token")
        }
        // The challenge nonce comes from the same status reply, so there is no second round trip.
        val challenge = JSONObject(statusFrame.payload.toString(Charsets.UTF_8))
        val serverNonceB64 = challenge.optString("server_nonce")
        if (serverNonceB64.isNullOrBlank()) throw IOException("BT auth challenge missing server_nonce")
        val serverNonce = Base64.decode(serverNonceB64, Base64.NO_WRAP)
        val clientNonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val domain = "aa-proxy-companion-bt-auth-v1".toByteArray(Charsets.UTF_8)
        // Signed input is the domain string, then the server nonce, then the 32-byte client nonce,
        // then one byte of value 1, concatenated in that order.
        val message = domain + serverNonce + clientNonce + byteArrayOf(1)
        val response = Mac.getInstance("HmacSHA256").run {
            // The HMAC key is the UTF-8 bytes of the Base64 token text itself, not its decoded
            // bytes.
            init(SecretKeySpec(token.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            doFinal(message)
        }
        val body = JSONObject()
            .put("client_nonce", Base64.encodeToString(clientNonce, Base64.NO_WRAP))
            .put("response", Base64.encodeToString(response, Base64.NO_WRAP))
            .toString()
            .toByteArray(Charsets.UTF_8)
        val authFrame = sendRequest(11, body, timeoutMs = 5_000)
        if (authFrame.op.toInt() != -117) {
            throw IOException("BT auth failed: ${authFrame.payload.toString(Charsets.UTF_8)}")
        }
    }

    /**
     * Tunnels one HTTP call as JSON using op 6 and waits up to 30 seconds. An error reply op -1 or
     * an unexpected op becomes a result carrying only a message string. A -122 reply is parsed
     * into status, headers and body.
     */
    suspend fun sendHttpRequest(method: String, path: String, headers: LinkedHashMap<String, String>, body: ByteArray): BtHttpResult {
        if (!connected.get()) throw IllegalStateException("Classic BT is not connected")
        val json = JSONObject()
            .put("method", method)
            .put("path", path)
            .put("headers", JSONObject(headers as Map<*, *>))
            .put("body_base64", Base64.encodeToString(body, Base64.NO_WRAP))
            .toString()
            .toByteArray(Charsets.UTF_8)
        val resp = sendRequest(6, json, timeoutMs = 30_000)
        if (resp.op.toInt() == -1) return BtHttpResult(resp.payload.toString(Charsets.UTF_8))
        if (resp.op.toInt() != -122) return BtHttpResult("Unexpected BT op ${resp.op}")

        val jo = JSONObject(resp.payload.toString(Charsets.UTF_8))
        val b64 = jo.optString("body_base64")
        val bodyBytes = if (b64.isNullOrEmpty()) ByteArray(0) else Base64.decode(b64, Base64.NO_WRAP)
        val respHeaders = linkedMapOf<String, String>()
        jo.optJSONObject("headers")?.let { h ->
            val keys = h.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                respHeaders[k] = h.optString(k)
            }
        }
        // When the reply has no "ok" field, ok follows the status. For example, status 404 gives
        // false, and a missing status defaults to 500, which also gives false.
        return BtHttpResult(
            ok = jo.optBoolean("ok", jo.optInt("status", 500) in 200..299),
            status = jo.optInt("status", 500),
            headers = respHeaders,
            body = bodyBytes.toString(Charsets.UTF_8),
            bodyBytes = bodyBytes,
            error = jo.optString("error").takeIf { it.isNotBlank() },
        )
    }

    /**
     * The deferred is registered before the frame is queued, so a fast reply cannot arrive before
     * its pending entry exists.
     */
    private suspend fun sendRequest(op: Byte, payload: ByteArray, timeoutMs: Long): Frame {
        val id = frameIds.getAndIncrement()
        val deferred = CompletableDeferred<Frame>()
        pending[id] = deferred
        requests.send(Frame(op = op, requestId = id, payload = payload))
        return try {
            withTimeout(timeoutMs) { deferred.await() }
        } catch (t: Throwable) {
            // On timeout or cancellation the entry is removed, so a late reply for this id is
            // dropped by the reader.
            pending.remove(id)
            throw t
        }
    }
}
