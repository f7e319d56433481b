/*
 * Every call ends in screen.invalidate(); only kind 1 changes state first, setting the permission
 * flag and then pushing the current values.
 */
package app.melrenia

/**
 * The vehicle speed screen's callbacks: kind 0 redraws it on a new reading (the registry's
 * listener), 1 takes the granted speed permission and shows the current values, 2 a denial.
 */
class VemListener(val screen: VemScreen, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            screen.hasSpeedPermission = true
            screen.dataHolder.notifyCurrent()
        }
        screen.invalidate()
    }
}
