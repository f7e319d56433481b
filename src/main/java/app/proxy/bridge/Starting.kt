package app.proxy.bridge

/** Transition state — something is being set up. [message] describes the current step. */
data class Starting(val message: String) : TapState
