package app.proxy.bridge

/** Something went wrong. [message] is a human-readable explanation. */
data class Error(val message: String) : TapState
