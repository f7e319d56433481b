/*
 * Flips one of the log screen's two display flags on each click and invalidates the screen so that
 * it builds a new template.
 */
package app.melrenia

import androidx.car.app.model.OnClickListener

/** Log screen header actions: kind 0 pauses or resumes live updates, 1 flips the line order. */
class LogToggleListener(val screen: LogScreen, val kind: Int) : OnClickListener {
    override fun onClick() {
        if (kind == 0) screen.connected = !screen.connected else screen.newestFirst = !screen.newestFirst
        screen.invalidate()
    }
}
