/*
 * Runs a local TCP proxy that works in two executor tasks. One accepts clients into a bounded
 * queue, and the other takes them off one at a time, gets a backend socket from the supplied
 * provider and tunnels bytes both ways through two StreamPump threads. The shared running flag
 * gates both loops: start sets it and launches the tasks, and stop clears it, closes the listener
 * and drains the queue. Clients arriving while the queue is full get a 503 reply and are closed. A
 * tunnel ending with an error or a closed backend hands that backend to onTunnelFailed.
 */
package velvetra

import android.util.Log

import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * Local forward proxy that queues accepted clients in a bounded queue and tunnels each of
 * them to a backend socket.
 */
class SimpleVelveTraQueue(
    private val port: Int,
    queueCapacity: Int,
    private val onTunnelFailed: (Socket) -> Unit,
) {
    private val backlog = 50
    private val idleTimeoutMs = 200L
    private val retryDelayMs = 1_000L
    /**
     * Set by start and cleared by stop, or by AcceptLoop when it exits; both loops keep running
     * only while it is true.
     */
    private val running = AtomicBoolean(false)
    private val executor = Executors.newCachedThreadPool()
    /**
     * Holds accepted clients waiting for a tunnel. ConnectionLoop serves one client at a time, so
     * with capacity 2 one client can be tunnelling while two wait, and a fourth arrival is refused
     * with 503.
     */
    private val pending = LinkedBlockingQueue<Socket>(queueCapacity)
    private var serverSocket: ServerSocket? = null

    fun start(backendProvider: () -> Socket) {
        if (running.getAndSet(true)) {
            return
        }
        executor.execute(AcceptLoop())
        executor.execute(ConnectionLoop(backendProvider))
    }

    fun stop() {
        if (!running.getAndSet(false)) {
            return
        }

        try {
            // Closing the listener makes a blocked accept throw SocketException, which AcceptLoop
            // takes as its exit signal because running is already false.
            serverSocket?.close()
        } catch (ignored: Exception) {
        }

        while (true) {
            val socket = pending.poll() ?: break
            try {
                socket.close()
            } catch (ignored: Exception) {
            }
        }

        // Interrupts the loop tasks; an interrupted poll throws, is logged, and the loop then
        // leaves on its running check.
        executor.shutdownNow()
    }

    /** Pipes both directions between client and backend; reports the backend if the tunnel failed. */
    fun tunnel(
        client: Socket,
        backend: Socket,
    ) {
        val hostname = client.inetAddress.hostAddress
        val port = client.port
        val failed = Ref.BooleanRef()
        try {
            val clientInput = client.getInputStream()
            val clientOutput = client.getOutputStream()
            val backendInput = backend.getInputStream()
            val backendOutput = backend.getOutputStream()

            val first =
                Thread(
                    StreamPump(
                        this,
                        clientInput,
                        backendOutput,
                        failed,
                        client,
                        StreamPump.DIRECTION_CLIENT_TO_BACKEND,
                    ),
                ).also(Thread::start)
            val second =
                Thread(
                    StreamPump(
                        this,
                        backendInput,
                        clientOutput,
                        failed,
                        client,
                        StreamPump.DIRECTION_BACKEND_TO_CLIENT,
                    ),
                ).also(Thread::start)
            // Waits for both directions to finish, so this call blocks ConnectionLoop for the
            // whole life of the tunnel.
            first.join()
            second.join()
        } catch (e: Exception) {
            failed.element = true
            Log.w("SimpleVelveTraQueue", "Connection handler error: ${e.message}")
        } finally {
            try {
                client.close()
            } catch (ignored: Exception) {
            }
            // The backend is reported when either pump or the setup hit an exception, or when the
            // backend was already closed; a clean end reports nothing.
            if (failed.element || backend.isClosed) {
                Log.w("SimpleVelveTraQueue", "Backend tunnel failed, notifying owner")
                onTunnelFailed(backend)
            }
        }
    }

    private inner class AcceptLoop : Runnable {
        override fun run() {
            try {
                val server = ServerSocket(port, backlog)
                server.reuseAddress = true
                serverSocket = server
                Log.i("SimpleVelveTraQueue", "Proxy listening on port $port")

                while (running.get()) {
                    try {
                        val client = server.accept()
                        // offer returns false at once when the queue is full, so accepting never
                        // waits on a busy ConnectionLoop.
                        if (!pending.offer(client)) {
                            client.use { writeUnavailable(it.getOutputStream()) }
                        }
                    } catch (e: Exception) {
                        // A SocketException after running was cleared means stop closed the
                        // listener; any other error is logged and accepting continues.
                        if (e is SocketException && !running.get()) {
                            break
                        }
                        Log.e("SimpleVelveTraQueue", "Proxy accept failed")
                    }
                }
            } catch (e: Exception) {
                Log.e("SimpleVelveTraQueue", "Proxy startup failed", e)
            } finally {
                // Clearing running here also ends ConnectionLoop at its next check when binding
                // the listener failed.
                running.set(false)
            }
        }
    }

    private inner class ConnectionLoop(
        private val backendProvider: () -> Socket,
    ) : Runnable {
        override fun run() {
            while (running.get()) {
                try {
                    val client = pending.poll(idleTimeoutMs, TimeUnit.MILLISECONDS)
                    if (client == null) {
                        continue
                    }
                    // The backend is requested only after a client is dequeued; a provider
                    // exception closes that client before the failure is logged.
                    val backend =
                        try {
                            backendProvider()
                        } catch (e: Exception) {
                            try {
                                client.close()
                            } catch (ignored: Exception) {
                            }
                            throw e
                        }
                    // Runs on this loop's own thread, so queued clients are served strictly one
                    // after another.
                    tunnel(client, backend)
                } catch (e: Exception) {
                    Log.e("SimpleVelveTraQueue", "Connection dispatch failed")
                }
            }
        }
    }

    private companion object {
        fun writeUnavailable(output: OutputStream) {
            // Content-Length is the UTF-8 byte count of the body, 19 for this text, matching the
            // bytes written after the blank line.
            val body = "Service Unavailable".toByteArray(Charsets.UTF_8)
            val response =
                "HTTP/1.1 503 Service Unavailable\r\n" +
                    "Content-Type: text/plain; charset=utf-8\r\n" +
                    "Content-Length: ${body.size}\r\n" +
                    "Connection: close\r\n\r\n" +
                    "Service Unavailable"
            // Write errors are ignored because the caller closes the client either way.
            try {
                output.write(response.toByteArray(Charsets.UTF_8))
                output.flush()
            } catch (ignored: Exception) {
            }
        }
    }
}
