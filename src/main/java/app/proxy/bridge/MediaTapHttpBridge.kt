/*
 * Serves one endpoint's byte stream to local HTTP clients by pairing two sockets: a device that
 * connects back to the reverse server, and a player that connects to the loopback HTTP server.
 * prepare binds both servers, sets running and starts one accept loop for each. The reverse loop
 * stores its newest connection in backendSocket, and pipeTraffic handles each HTTP client by
 * asking for a backend, waiting for one and copying its bytes to the client. running, opening and
 * backendSocket are atomics shared across these coroutines, and stop clears them and closes
 * everything.
 */
package app.proxy.bridge

import android.util.Log
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MediaTapHttpBridge(val endpoint: MediaTapEndpoint, val scope: CoroutineScope) {
    var reverseServer: ServerSocket? = null
    var httpServer: ServerSocket? = null
    var reverseJob: Job? = null
    var httpJob: Job? = null
    val backendOpener: suspend (MediaTapEndpoint) -> Any? = BackendOpenAction(2, null)
    val tag = "MediaTapHttpBridge"
    /**
     * Set by prepare and cleared by stop; both accept loops, awaitBackendSocket and the copy loop
     * end once it is false.
     */
    val running = AtomicBoolean(false)
    /**
     * Replaced or cleared only through getAndSet, so the socket taken out is the one that gets
     * closed.
     */
    val backendSocket = AtomicReference<Socket?>(null)
    /**
     * True while a backend open is pending; reset when a reverse connection arrives, when opening
     * fails, when a client session ends, or by stop.
     */
    val opening = AtomicBoolean(false)
    /**
     * Local port of the HTTP server, or -1 before prepare and after stop.
     */
    var streamPort = -1

    /**
     * Polls every 50 ms and returns the first open socket, or null at the deadline or once the
     * bridge stops; 15000 ms allows about 300 checks.
     */
    suspend fun awaitBackendSocket(timeoutMs: Long): Socket? {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (running.get() && System.currentTimeMillis() < deadline) {
            val socket = this.backendSocket.get()
            if (socket != null && !socket.isClosed) return socket
            delay(50L)
        }
        return null
    }

    suspend fun openBackend() {
        val existing = this.backendSocket.get()
        if (existing != null && !existing.isClosed) return
        // Only the caller that flips opening from false to true goes on, so concurrent clients
        // trigger one open; on success opening stays true until a reverse connection or the end of
        // a session resets it.
        if (!this.opening.compareAndSet(false, true)) return
        try {
            this.endpoint.endpointId
            this.endpoint.port
            this.backendOpener(this.endpoint)
            this.endpoint.endpointId
        } catch (e: Throwable) {
            // Reset before rethrowing so a later client can try again.
            this.opening.set(false)
            Log.e(
                this.tag,
                "backend open failed endpoint=${this.endpoint.endpointId}: ${e.message}",
                e
            )
            throw e
        }
    }

    /**
     * Binds the reverse server on the endpoint's port (where the device connects back, as into
     * the tunnel's server sockets) and the HTTP server on a free loopback port, starts both accept
     * loops and returns the stream URL.
     */
    fun prepare(): String {
        reverseServer = ServerSocket(endpoint.port)
        httpServer = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // Must be set before the loops launch, because each loop exits at once while running is
        // false.
        running.set(true)
        reverseJob = scope.launch(Dispatchers.IO) { ReverseAcceptLoop(this@MediaTapHttpBridge).run() }
        httpJob = scope.launch(Dispatchers.IO) { HttpAcceptLoop(this@MediaTapHttpBridge).run() }
        streamPort = httpServer!!.localPort
        return streamUrl
    }

    fun close() = stop()

    fun stop() {
        // getAndSet turns repeated calls into no-ops; clearing running first also stops the accept
        // loops from logging the exceptions caused by closing their servers.
        if (!this.running.getAndSet(false)) return
        this.endpoint.endpointId
        this.reverseJob?.cancel(null)
        this.httpJob?.cancel(null)
        this.reverseJob = null
        this.httpJob = null
        closeQuietly(this.backendSocket.getAndSet(null))
        try { this.reverseServer?.close() } catch (_: Throwable) {}
        try { this.httpServer?.close() } catch (_: Throwable) {}
        this.reverseServer = null
        this.httpServer = null
        this.streamPort = -1
        this.opening.set(false)
    }

    fun writeHttpHeader(socket: Socket) {
        // No Content-Length is sent, so with Connection: close the body ends when the socket
        // closes.
        val contentType = if (this.endpoint.isVideo) "video/mp2t" else "application/octet-stream"
        val headers = "HTTP/1.1 200 OK\r\n" +
            "Content-Type: $contentType\r\n" +
            "Cache-Control: no-store\r\n" +
            "Connection: close\r\n" +
            "Accept-Ranges: none\r\n" +
            "Access-Control-Allow-Origin: *\r\n" +
            "\r\n"
        socket.getOutputStream().write(headers.toByteArray(Charsets.UTF_8))
        socket.getOutputStream().flush()
    }

    val streamUrl: String
        get() = "http://127.0.0.1:$streamPort/stream.ts"

    companion object {
        /**
         * Any error ends the session without logging; the finally block closes the current backend
         * and the client and clears opening, so each new client needs a fresh reverse connection.
         */
        suspend fun pipeTraffic(bridge: MediaTapHttpBridge, socket: Socket) {
            runCatching {
                socket.tcpNoDelay = true
                socket.keepAlive = false
                socket.soTimeout = 0
            }
            try {
                bridge.endpoint.endpointId
                Objects.toString(socket.remoteSocketAddress)
                // A client that never finishes its headers hits a SocketTimeoutException after 5
                // s, which ends the session through the catch.
                socket.soTimeout = 5000
                val inputStream = socket.getInputStream()
                // skip the request headers up to the blank line
                val endPattern = byteArrayOf(13, 10, 13, 10)
                var idx = 0
                // idx counts how many bytes of CR LF CR LF have matched in a row; a mismatch
                // resets it, and end of stream also ends the scan.
                while (idx < endPattern.size) {
                    val b = inputStream.read()
                    if (b < 0) break
                    if (b.toByte() != endPattern[idx]) {
                        idx = 0
                    } else {
                        idx++
                    }
                }
                // Removes the read timeout again before streaming begins.
                socket.soTimeout = 0
                bridge.writeHttpHeader(socket)
                bridge.openBackend()
                bridge.endpoint.endpointId
                val backend = bridge.awaitBackendSocket(15000L)
                if (backend == null) {
                    val errTag = bridge.tag
                    val errPort = bridge.endpoint.endpointId
                    Log.e(errTag, "backend did not connect endpoint=$errPort")
                } else {
                    bridge.endpoint.endpointId
                    val backendInput = BufferedInputStream(backend.getInputStream())
                    val clientOutput = BufferedOutputStream(socket.getOutputStream())
                    val buffer = ByteArray(8192)
                    // Each 8192-byte chunk is flushed at once; copying stops at backend end of
                    // stream, when running is cleared, or when a read or write throws.
                    while (bridge.running.get()) {
                        val bytesRead = backendInput.read(buffer)
                        if (bytesRead < 0) break
                        clientOutput.write(buffer, 0, bytesRead)
                        clientOutput.flush()
                    }
                }
            } catch (e: Throwable) {
                if (bridge.running.get()) {
                    bridge.endpoint.endpointId
                    e.message
                }
            } finally {
                closeQuietly(bridge.backendSocket.getAndSet(null))
                closeQuietly(socket)
                bridge.opening.set(false)
            }
        }

        fun closeQuietly(socket: Socket?) {
            if (socket != null) {
                try {
                    socket.close()
                } catch (_: Throwable) {
                }
            }
        }
    }
}
