/*
 * Sends topic subscribe and unsubscribe requests over the VEC channel through a sender callback
 * installed by the channel's owner. isConnected needs both ready and sender.
 */
package client

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The client side of the car's vendor-extension channel (VEC) to aa-proxy. Frames are version 1,
 * then the opcode, then a UTF-8 JSON payload; `sender` writes them while the channel is up.
 */
object HttpClient {
    val ready = AtomicBoolean(false)

    @Volatile
    var sender: ((ByteArray) -> Unit)? = null

    fun isConnected(): Boolean = ready.get() && sender != null

    fun subscribe(topic: String) = send(7, topic)

    fun unsubscribe(topic: String) = send(8, topic)

    /**
     * Only a null sender stops a send; ready is read by isConnected alone.
     */
    private fun send(opcode: Int, topic: String) {
        val send = sender ?: throw IllegalStateException("VEC channel is not connected")
        // For example, topic speed with opcode 7 is sent as the bytes 1, 7 and then
        // {"topic":"speed"} in UTF-8.
        send(byteArrayOf(1, opcode.toByte()) + JSONObject().put("topic", topic).toString().toByteArray(Charsets.UTF_8))
    }
}
