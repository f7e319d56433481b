package app.bt

/**
 * Connect result that carries only a message.
 */
data class Failed(
    val message: String,
) : ConnectResult()
