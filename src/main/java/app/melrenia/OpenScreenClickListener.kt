/*
 * Opens a MainScreen message view for a tapped log row and reads payload according to kind: kind 0
 * expects a LogEntry and shows its title over its raw line, and any other kind expects a String,
 * or null, shown under the tab label.
 */
package app.melrenia

import androidx.car.app.model.OnClickListener
import app.melrenia.logs.LogEntry

class OpenScreenClickListener(
    val screen: LogScreen,
    val payload: Any?,
    val kind: Int,
) : OnClickListener {
    override fun onClick() {
        when (kind) {
            0 -> {
                val screenManager = screen.screenManager
                val carContext = screen.carContext
                // The cast throws if kind 0 is paired with anything other than a LogEntry, so kind
                // and payload must come from the same row branch.
                val entry = payload as LogEntry
                screenManager.push(MainScreen(carContext, entry.title, entry.raw))
            }

            else -> {
                screen.screenManager.push(
                    MainScreen(
                        screen.carContext,
                        screen.tab.label,
                        payload as String?
                    )
                )
            }
        }
    }
}
