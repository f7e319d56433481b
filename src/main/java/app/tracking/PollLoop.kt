package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Fetches [monitor]'s logs every [LogMonitor.intervalMs] milliseconds while [scope] is active.
 * Failures of a single fetch are ignored.
 */
suspend fun pollLoop(scope: CoroutineScope, monitor: LogMonitor) {
	while (scope.isActive) {
		runCatching { monitor.fetchLogs() }
		delay(monitor.intervalMs)
	}
}
