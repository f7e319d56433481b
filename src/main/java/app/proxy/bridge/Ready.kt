package app.proxy.bridge

/** Bridge is up and the media tap on aa-proxy-rs is open; [streamUrl] is the local stream URL. */
data class Ready(val streamUrl: String) : TapState
