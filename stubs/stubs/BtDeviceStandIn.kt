package stubs

import android.bluetooth.BluetoothDevice
import app.bt.BtManager
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.DataInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the aa-proxy device's Classic Bluetooth side (its RFCOMM companion service), which
 * cannot be had here. It takes the next socket that [device]'s createRfcommSocketToServiceRecord
 * hands out (Robolectric's ShadowBluetoothDevice gives one socket until it is reset) and serves one
 * connection on it: it reads the app's frames from the socket's output sink and writes its replies
 * into the socket's input feeder. Frames as BtManager writes and reads them: a little-endian Int
 * length of the rest, version 1, the op, a little-endian Long request id, the payload; a reply
 * carries the request's id and op | 0x80, an error op 0xFF with its message. It answers ping (op 2),
 * the auth status (op 10: required, configured, authenticated, server_nonce) and the HMAC challenge
 * (op 11, checked against [token]); a build without auth ([knowsAuth] false) answers op 10 as an
 * unknown op. Written from BtManager's reader, writer and authenticate.
 */
class BtDeviceStandIn(
    device: BluetoothDevice,
    private val knowsAuth: Boolean = true,
    private val authRequired: Boolean = false,
    /** The token provisioned on the device; null while auth is not configured. */
    private val token: String? = null,
) {
    /** The ops the app sent, in order. */
    val received = CopyOnWriteArrayList<Int>()
    private val socket = run {
        // The device listens anew: the next socket the shadow hands out is this connection's.
        ShadowBluetoothDevice.reset()
        shadowOf(device.createRfcommSocketToServiceRecord(BtManager.CUSTOM_UUID))
    }
    private var authenticated = false
    private var serverNonce = ByteArray(0)

    init {
        Thread(::serve, "bt-device-stand-in").apply { isDaemon = true }.start()
    }

    private fun serve() = runCatching {
        val input = DataInputStream(socket.outputStreamSink)
        while (true) {
            val length = Integer.reverseBytes(input.readInt())
            val body = ByteBuffer.wrap(ByteArray(length).also { input.readFully(it) }).order(ByteOrder.LITTLE_ENDIAN)
            check(body.get().toInt() == 1) { "protocol version" }
            val op = body.get().toInt()
            val id = body.long
            val payload = ByteArray(body.remaining()).also { body.get(it) }
            received += op
            val (replyOp, reply) = answer(op, payload)
            reply(id, replyOp, reply)
        }
    }

    /** The reply's op and payload: op | 0x80 for an answer, 0xFF with the error text otherwise. */
    private fun answer(op: Int, payload: ByteArray): Pair<Int, ByteArray> = when {
        op == 2 -> 0x82 to ByteArray(0)
        op == 10 && knowsAuth -> {
            serverNonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
            0x8A to JSONObject().put("required", authRequired).put("configured", token != null).put("authenticated", authenticated)
                .put("server_nonce", Base64.getEncoder().encodeToString(serverNonce)).toString().toByteArray()
        }
        op == 11 && knowsAuth -> {
            val request = JSONObject(String(payload))
            val clientNonce = Base64.getDecoder().decode(request.getString("client_nonce"))
            val expected = Mac.getInstance("HmacSHA256").run {
                init(SecretKeySpec(token.orEmpty().toByteArray(), "HmacSHA256"))
                doFinal("aa-proxy-companion-bt-auth-v1".toByteArray() + serverNonce + clientNonce + byteArrayOf(1))
            }
            authenticated = token != null && MessageDigest.isEqual(expected, Base64.getDecoder().decode(request.getString("response")))
            if (authenticated) 0x8B to "{\"authenticated\":true}".toByteArray() else 0xFF to "auth failed".toByteArray()
        }
        else -> 0xFF to "unknown op $op".toByteArray()
    }

    private fun reply(id: Long, op: Int, payload: ByteArray) {
        val frame = ByteBuffer.allocate(14 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(10 + payload.size).put(1.toByte()).put(op.toByte()).putLong(id).put(payload)
        socket.inputStreamFeeder.apply { write(frame.array()); flush() }
    }
}
