package app.bt

/**
 * Generated `equals` compares `payload` by reference, not by content.
 */
data class Frame(
    val op: Byte,
    val requestId: Long,
    val payload: ByteArray,
)
