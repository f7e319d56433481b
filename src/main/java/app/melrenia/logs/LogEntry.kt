package app.melrenia.logs

/** One formatted proxy log line: its row title, the text under it (if any) and the line as read. */
data class LogEntry(val title: String, val body: String?, val raw: String)
