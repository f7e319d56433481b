/*
 * Renders the newest lines of a LogMonitor as a car list, taking logLines or messageLines
 * according to the tab, and opens a detail screen when a row is tapped. onGetTemplate reads the
 * repository and the connected and newestFirst flags on every redraw, so code that changes them
 * must call refresh or invalidate for the change to appear. Proxy lines are cleaned and split by
 * LogFormatter into a title and an optional body, while message lines are numbered and cut short.
 * The two header actions pass this screen to LogToggleListener with kinds 0 and 1.
 */
package app.melrenia

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.tracking.LogMonitor
import app.tracking.LogTab
import app.melrenia.lifecycle.ScreenObserver
import app.melrenia.logs.LogEntry
import app.melrenia.logs.LogFormatter
import app.melrenia.refresh.LogRefresher

class LogScreen(
    carContext: CarContext,
    val repository: LogMonitor,
    val tab: LogTab,
) : Screen(carContext) {
    /**
     * Only read when the header is built: while false, an extra string is added to the title and
     * the first action gets its other title.
     */
    var connected = true
    /**
     * When true, the kept lines are reversed so the newest comes first; it also picks the title
     * suffix and the second action's title.
     */
    var newestFirst = true
    val refresher = LogRefresher(11, this)

    init {
        lifecycle.addObserver(ScreenObserver(1, this))
    }

    /** Redraws the screen with the monitor's current lines. */
    fun refresh() = invalidate()

    override fun onGetTemplate(): Template {
        val sourceLines = when (tab) {
            LogTab.AA_PROXY -> repository.logLines
            LogTab.MESSAGES -> repository.messageLines
        }

        val orderedLines = sourceLines.takeLast(100).let { lines ->
            if (newestFirst) lines.reversed() else lines
        }

        val rows = ItemList.Builder().apply {
            orderedLines.forEachIndexed { index, rawLine ->
                if (tab == LogTab.AA_PROXY) {
                    // Removes ANSI color sequences such as ESC[0;32m, collapses whitespace runs to
                    // one space and trims, so linePattern is matched against plain text.
                    val clean = rawLine
                        .replace(Regex("""\u001B\[[;\d]*m"""), "")
                        .replace(Regex("""\s+"""), " ")
                        .trim()
                    // If linePattern does not match, the fallback entry takes the first 60
                    // characters of the cleaned line as its title and has no body.
                    val formatted = LogFormatter.linePattern.find(clean)?.let { match ->
                        val timestamp = match.groupValues[3]
                        val rawParams = LogFormatter.cleanText(match.groupValues[4].trim())
                        // The first prefix in this order that starts the params followed by a
                        // colon becomes the chip; for params "usb: attached" the body is
                        // "attached" and the title is "usb • " plus the timestamp.
                        val chip = listOf("bluetooth", "usb", "proxy", "main")
                            .firstOrNull { rawParams.startsWith("$it:") }
                        val stripped = chip?.let {
                            rawParams.substringAfter("$it:").trim()
                        } ?: rawParams
                        LogEntry(
                            title = chip?.let { "$it \u2022 $timestamp" } ?: timestamp,
                            body = LogFormatter.cleanText(stripped),
                            raw = rawLine,
                        )
                    } ?: LogEntry(
                        title = clean.take(60),
                        body = null,
                        raw = rawLine,
                    )

                    addItem(Row.Builder().apply {
                        setTitle(formatted.title)
                        // Only matched lines carry a body, so fallback rows show just a title.
                        formatted.body?.let { addText(it) }
                        // Kind 0 makes the tap open a MainScreen with the entry's title over the
                        // unmodified raw line.
                        setOnClickListener(
                            OpenScreenClickListener(
                                this@LogScreen,
                                formatted,
                                0
                            )
                        )
                    }.build())
                } else {
                    addItem(Row.Builder().apply {
                        // index follows display order, so with newestFirst row 1 is the newest
                        // line rather than the oldest kept one.
                        setTitle("${tab.label} ${index + 1}")
                        addText(rawLine.take(80))
                        // Kind 1 passes the whole raw line, so the detail screen is not limited to
                        // the 80 characters shown in the row.
                        setOnClickListener(
                            OpenScreenClickListener(
                                this@LogScreen,
                                rawLine,
                                1
                            )
                        )
                    }.build())
                }
            }
        }

        return ListTemplate.Builder().apply {
            setHeader(Header.Builder().apply {
                // Tab label first, then a string only when disconnected, then one of two strings
                // chosen by newestFirst.
                val fullTitle = buildString {
                    append(tab.label)
                    if (!connected) {
                        append(carContext.getString(2131886106))
                    }
                    append(carContext.getString(if (newestFirst) 2131886101 else 2131886104))
                }
                setTitle(fullTitle)
                setStartHeaderAction(Action.BACK)
                addEndHeaderAction(Action.Builder().apply {
                    setTitle(carContext.getString(if (connected) 2131886105 else 2131886120))
                    setOnClickListener(LogToggleListener(this@LogScreen, 0))
                }.build())
                addEndHeaderAction(Action.Builder().apply {
                    setTitle(carContext.getString(if (newestFirst) 2131886129 else 2131886090))
                    setOnClickListener(LogToggleListener(this@LogScreen, 1))
                }.build())
            }.build())
            setSingleList(rows.build())
        }.build()
    }
}
