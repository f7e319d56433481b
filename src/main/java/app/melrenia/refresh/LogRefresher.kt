/*
 * Reads screen.connected at each call, so lines that arrive while the screen is paused trigger no
 * refresh.
 */
package app.melrenia.refresh

import app.melrenia.LogScreen

/** LogMonitor listener of a log screen: redraws it on new lines unless the screen is paused. */
class LogRefresher(val kind: Int, val screen: LogScreen) : () -> Unit {
    override fun invoke() {
        if (screen.connected) screen.refresh()
    }
}
