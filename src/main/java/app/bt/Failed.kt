package app.bt

/**
 * Connect result that carries only a message.
 */
data class FailedResult(
    val message: String,
) : ConnectResult()
