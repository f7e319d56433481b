/*
 * Binds the repository to the screen's lifecycle: onStart adds the screen's refresher and starts
 * polling, and onStop removes it and stops, so updates arrive only between the two.
 */
package app.melrenia.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.melrenia.LogScreen

/** Polls the log screen's LogMonitor and listens to it while the screen is started. */
class ScreenObserver(val kind: Int, val screen: LogScreen) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        screen.repository.addListener(screen.refresher)
        screen.repository.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        screen.repository.removeListener(screen.refresher)
        screen.repository.stop()
    }
}
