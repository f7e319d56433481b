/*
 * Logs each received chunk's size and formatted bytes, then hands the same array to the target's
 * data sink.
 */
package vec.protocol

import util.formatBytes

class DataListener(
    val target: VecTarget
) : b.b.b.a.a.a.h.d.a_2.InterfaceC0046a {

    override fun a(vendorManager: b.b.b.a.a.a.h.d.a_2, data: ByteArray) {
        target.logger.invoke("VEC RX ${data.size} bytes${data.formatBytes()}")
        target.dataSink.invoke(data)
    }
}
