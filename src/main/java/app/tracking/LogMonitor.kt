package app.tracking

import androidx.lifecycle.LifecycleCoroutineScope
import app.melrenia.ResultLoadCoroutine
import app.util.ArchiveReader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Fetches the proxy's log archive through [fetcher] and notifies the registered listeners
 * whenever the `aa-proxy-rs.log` or `messages` contents change.
 */
class LogMonitor(
    private val owner: LifecycleCoroutineScope,
    val fetcher: ResultLoadCoroutine,
) {
	@JvmField
	var job: Job? = null

	/** Interval in milliseconds between periodic log fetches. */
	val intervalMs: Long = 4000L

	/** Set of all registered listeners — a [CopyOnWriteArraySet] for thread-safe iteration. */
	private val listeners: CopyOnWriteArraySet<() -> Unit> = CopyOnWriteArraySet()

	/** Non-blank lines of `aa-proxy-rs.log`; `emptyList()` until the first fetch. */
	@Volatile
	var logLines: kotlin.collections.List<String> = emptyList()

	/** Non-blank lines of the `messages` log; `emptyList()` until the first fetch. */
	@Volatile
	var messageLines: kotlin.collections.List<String> = emptyList()

	/** Starts polling in [owner] (off the main thread) unless a poll is running. */
	fun start() {
		if (job?.isActive != true) job = owner.launch(Dispatchers.IO) { pollLoop(this, this@LogMonitor) }
	}

	fun stop() {
		job?.cancel()
		job = null
	}

	fun addListener(listener: () -> Unit) {
		listeners.add(listener)
	}

	fun removeListener(listener: () -> Unit) {
		listeners.remove(listener)
	}

	/**
	 * Fetches the log archive once and updates [logLines] and [messageLines].
	 * Does nothing if the fetcher returns nothing.
	 */
	@Throws(IOException::class)
	suspend fun fetchLogs() {
		val nextLoadZipLogs = fetcher.invoke()
		if (nextLoadZipLogs == null) return

		val zipEntry = mutableMapOf<String, ByteArray>()
		ArchiveReader.forEachEntry(nextLoadZipLogs) { name, bytes -> zipEntry[name] = bytes }
		val zipAppLogs = zipEntry["aa-proxy-rs.log"]?.toString(StandardCharsets.UTF_8)
		val newLogLines = zipAppLogs?.split(*charArrayOf('\n'))?.filter { !it.isBlank() }?.toList() ?: emptyList<String>()
		val zipSysLogs = zipEntry["messages"]?.toString(StandardCharsets.UTF_8)
		val newMessageLines = zipSysLogs?.split(*charArrayOf('\n'))?.filter { !it.isBlank() }?.toList() ?: emptyList<String>()

		// Only notify listeners if content has actually changed to avoid unnecessary UI refreshes
		if (newLogLines != logLines || newMessageLines != messageLines) {
			logLines = newLogLines
			messageLines = newMessageLines

			for (listener in listeners) {
				listener()
			}
		}
	}
}
