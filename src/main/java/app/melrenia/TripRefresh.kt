/*
 * Drives the trip screen's periodic redraw. TripObserver posts the screen's refreshTask on start
 * and removes it on stop. Each run invalidates the screen and, unless once is set, posts itself
 * again after updateMs.
 */
package app.melrenia

import android.os.Handler
import androidx.car.app.CarContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Redraws the trip screen every updateMs on its main-thread Handler (the screen's lastTheme). */
class RefreshTask(val kind: Int, val screen: TripScreen, val carContext: CarContext, val once: Boolean) : Runnable {
    override fun run() {
        screen.invalidate()
        if (!once) (screen.lastTheme as Handler).postDelayed(this, screen.updateMs)
    }
}

/** Runs the trip screen's RefreshTask while the screen is started. */
class TripObserver(val kind: Int, val screen: TripScreen) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        (screen.lastTheme as Handler).postDelayed(screen.refreshTask as Runnable, screen.updateMs)
    }

    /**
     * removeCallbacks ends the loop because each run reposts this same Runnable instance;
     * screen.lastTheme must be the Handler it was posted to.
     */
    override fun onStop(owner: LifecycleOwner) {
        (screen.lastTheme as Handler).removeCallbacks(screen.refreshTask as Runnable)
    }
}
