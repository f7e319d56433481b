/*
 * Copies one stream into another in 8192-byte chunks until end of stream, forming one half of a
 * tunnel on its own thread. Both halves share the failed flag, and any read or write exception
 * sets it so tunnel reports the backend. When copying stops for any reason, the client socket is
 * half-closed: its input for client-to-backend, its output for backend-to-client.
 */
package velvetra

import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

import kotlin.jvm.internal.Ref

/** Copies one direction of a tunnel, then half-closes the client socket. */
internal class StreamPump(
    private val proxy: SimpleVelveTraQueue,
    private val input: InputStream,
    private val output: OutputStream,
    private val failed: Ref.BooleanRef,
    private val socket: Socket,
    private val direction: Int,
) : Runnable {
    override fun run() {
        when (direction) {
            DIRECTION_CLIENT_TO_BACKEND -> {
                try {
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        // Only -1, end of stream, stops the copy; each chunk is flushed at once so
                        // small messages are not held back.
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        output.flush()
                    }
                } catch (e: Exception) {
                    failed.element = true
                } finally {
                    try {
                        // Shutting down only the client's input leaves its output open for the
                        // other pump still writing to it.
                        socket.shutdownInput()
                    } catch (ignored: Exception) {
                    }
                }
            }
            else -> {
                try {
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        output.flush()
                    }
                } catch (e: Exception) {
                    failed.element = true
                } finally {
                    // Shutting down the client's output signals end of data to the client once the
                    // backend has none left.
                    try {
                        socket.shutdownOutput()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    companion object {
        const val DIRECTION_CLIENT_TO_BACKEND = 0
        const val DIRECTION_BACKEND_TO_CLIENT = 1
        private const val BUFFER_SIZE = 8192
    }
}
