package stubs

import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Part of the aa-proxy device stand-in: the device's side of one reverse tunnel channel. It keeps
 * connections open into one of the app's tunnel server sockets and relays whatever the app sends
 * on one of them to `target` (a server of the stand-in) and back.
 *
 * A request channel keeps `spares` unused connections open: once one carries a request it is
 * replaced at once, and when the answer is through it is reset, which makes the app drop it and
 * take the next one. A persistent channel (the WebSocket) holds a single connection and opens the
 * next one only when that one ends.
 */
class ReverseChannel(
    private val phone: InetSocketAddress,
    private val target: InetSocketAddress,
    private val spares: Int,
    private val persistent: Boolean,
) {
    private val running = AtomicBoolean(true)
    private val open = AtomicInteger(0)
    private val sockets = java.util.concurrent.CopyOnWriteArrayList<Socket>()

    fun start() = thread { while (running.get()) { if (open.get() < spares) connect() else Thread.sleep(20) } }

    fun stop() {
        running.set(false)
        sockets.forEach { runCatching { it.close() } }
    }

    // Retries until the app's server socket accepts.
    private fun connect() {
        val socket = try {
            Socket().apply { connect(phone, 1000) }
        } catch (e: Exception) {
            Thread.sleep(100)
            return
        }
        open.incrementAndGet()
        sockets += socket
        thread { serve(socket) }
    }

    private fun serve(socket: Socket) {
        val buffer = ByteArray(8192)
        var idle = true
        try {
            val first = socket.getInputStream().read(buffer)
            if (first < 0) {
                // The app dropped it unused, having enough spares; wait before offering another.
                Thread.sleep(500)
                return
            }
            if (!persistent) {
                idle = false
                open.decrementAndGet()
            }
            Socket().use { upstream ->
                upstream.connect(target, 1000)
                upstream.getOutputStream().write(buffer, 0, first)
                val fromPhone = socket.getInputStream()
                val toUpstream = upstream.getOutputStream()
                thread { pump(fromPhone, toUpstream) }
                pump(upstream.getInputStream(), socket.getOutputStream())
            }
            if (!persistent) {
                // The app has the whole answer by now; the reset tells it this tunnel is spent.
                Thread.sleep(300)
                socket.setSoLinger(true, 0)
            }
        } catch (e: Exception) {
        } finally {
            if (idle) open.decrementAndGet()
            sockets -= socket
            runCatching { socket.close() }
        }
    }

    private fun pump(input: InputStream, output: OutputStream) {
        try {
            input.copyTo(output, 8192)
        } catch (e: Exception) {
        }
    }

    private fun thread(block: () -> Unit) = Thread(block).apply { isDaemon = true; start() }
}
