/*
 * Runs one of two start-up actions chosen by the constructor used. The labelled one readies
 * HttpClient and sends a greeting frame, and the other stops the service.
 */
package vec.protocol

import com.github.braravex.aaproxycompanion.car.vec.VecService

class StartHandler private constructor(
    private val kind: Int,
    private val service: VecService
) : () -> Unit {

    constructor(service: VecService) : this(1, service)

    /**
     * The label is not stored, and only the kind 0 choice remains.
     */
    constructor(label: String, service: VecService) : this(0, service)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The sender is installed before ready is set and before the greeting, with
                // version 1 and opcode 2, is sent.
                HttpClient.sender = FrameReceiver(service, 1)
                HttpClient.ready.set(true)
                HttpClient.logger?.invoke(true)
                val message = byteArrayOf(1, 2) + "hello from android".toByteArray(Charsets.UTF_8)
                service.sendFrame(message)
            }
            else -> {
                service.stopSelf()
            }
        }
    }
}
