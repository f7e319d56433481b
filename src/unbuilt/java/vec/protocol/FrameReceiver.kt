/*
 * Serves as a byte-array callback in two modes chosen by kind. Mode 0 parses incoming frames and
 * settles the shared HttpClient pending call or topic listener. Any other mode forwards the bytes
 * to the service for sending, and StartHandler installs that mode as HttpClient.sender.
 */
package vec.protocol

import android.util.Log
import com.github.braravex.aaproxycompanion.car.vec.VecService

class FrameReceiver(
    private val service: VecService,
    private val kind: Int
) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        when (kind) {
            0 -> {
                if (data.size <= 256) {
                    data.joinToString(" ") { "%02x".format(it) }
                }
                // A frame needs at least two bytes and version 1. For example, 01 86 7b… gives
                // opcode 134 with the payload copied from index 2, and the and 0xFF mask keeps
                // byte 0x86 from reading as -122.
                val frame: Frame? = if (data.size < 2) null else {
                    val version = data[0].toInt() and 0xFF
                    val opcode = data[1].toInt() and 0xFF
                    when (version) {
                        0x01 -> Frame(version, opcode, data.copyOfRange(2, data.size))
                        else -> null
                    }
                }
                // Short or wrong-version input is logged and dropped without touching the pending
                // call.
                if (frame == null) {
                    Log.e("VECService", "RX invalid frame len=${data.size}")
                    return
                }

                // Each case reads HttpClient.pendingCall when the frame arrives, and without one
                // the parsed data is dropped. Opcodes not listed here change no state.
                when (frame.opcode) {
                    0xFF -> {
                        // An error frame fails both pending results of the current call
                        val text = String(frame.payload, Charsets.UTF_8)
                        HttpClient.pendingCall?.let { it.status.completeExceptionally(IllegalStateException(text)) }
                        HttpClient.pendingCall?.let { it.result.completeExceptionally(IllegalStateException(text)) }
                    }
                    0x85 -> {
                        // Any JSON object payload yields a status here, since a missing status
                        // field reads as 0.
                        val status = parseRestCallStatus(frame)
                        if (status == null) {
                            decodeText(frame)
                        } else {
                            HttpClient.pendingCall?.let { it.status.complete(status) }
                        }
                    }
                    0x86 -> {
                        val result = parseRestCallResult(frame)
                        if (result == null) {
                            decodeText(frame)
                        } else {
                            // Only the payload string reaches the result, and the request id is
                            // not matched against the pending call.
                            HttpClient.pendingCall?.let { it.result.complete(result.payload) }
                        }
                    }
                    0x87 -> {
                        val event = parseTopicEvent(frame)
                        if (event != null) {
                            HttpClient.topicListener?.invoke(event.topic, event.payload)
                        } else {
                            decodeText(frame)
                        }
                    }
                }

                when (frame.opcode) {
                    0xFF, 0x81, 0x82, 0x83 -> {
                        decodeText(frame)
                    }
                    0x85 -> {
                        if (parseRestCallStatus(frame) == null) {
                            decodeText(frame)
                        }
                    }
                    0x86 -> {
                        if (parseRestCallResult(frame) == null) {
                            decodeText(frame)
                        }
                    }
                    0x87 -> {
                        if (parseTopicEvent(frame) == null) {
                            decodeText(frame)
                        }
                    }
                    else -> {
                        frame.opcode.toString()
                        decodeText(frame)
                    }
                }
            }
            else -> {
                // Any kind other than 0 passes the bytes straight to the service.
                service.sendFrame(data)
            }
        }
    }
}
