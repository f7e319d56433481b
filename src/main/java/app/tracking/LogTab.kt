package app.tracking

/** The two sources LogMonitor fetches from the proxy's log archive; label heads the log screen. */
enum class LogTab(val label: String) {
    AA_PROXY("AA Proxy"),
    MESSAGES("Messages"),
}
