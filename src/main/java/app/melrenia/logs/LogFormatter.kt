package app.melrenia.logs

/** Splits an aa-proxy-rs log line ("2025-01-10 12:34:56.123 INFO usb: link up") into its parts. */
object LogFormatter {
    /** Groups: 1 date and time, 2 date, 3 time (the row's timestamp), 4 what follows the level. */
    val linePattern =
        Regex("""^((\d{4}-\d{2}-\d{2})[T ](\d{2}:\d{2}:\d{2}))\S*,?\s+(?:\[?(?:TRACE|DEBUG|INFO|WARN|ERROR)\]?\s+)?(.*)$""")

    /** Drops emoji and other symbol characters the proxy puts in its messages and collapses spaces. */
    fun cleanText(text: String): String =
        text.replace(Regex("""[\p{So}\p{Cs}\uFE0F\u200D]"""), "").replace(Regex("""\s+"""), " ").trim()
}
