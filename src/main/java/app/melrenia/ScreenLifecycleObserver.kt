/*
 * Reacts to a car screen's lifecycle events, with type choosing what target is and how it is
 * handled. Types 0 and 1 stop the screen's data source on stop or destroy and install its surface
 * callback on start. Type 2 detaches a VemScreen's refresh listener on stop or destroy. On start
 * it reattaches the listener and then either notifies the current data or asks for the car speed
 * permission, at most once. The start branches need context to be a CarContext; other types do
 * nothing.
 */
package app.melrenia

import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.melrenia.callbacks.ScreenCallback
import app.melrenia.map.MapRenderer
import app.permissions.PermissionResultListener

class ScreenLifecycleObserver(val context: Any, val type: Int, val target: Any) : LifecycleEventObserver {

    /**
     * Fixes type 2, so this screen is handled by the VemScreen branch.
     */
    constructor(screen: VemScreen, context: CarContext) : this(context, 2, screen)

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                // Lifecycle.Event ordinals: 1 = ON_START, 4 = ON_STOP, 5 = ON_DESTROY
                val ordinal = event.ordinal
                val screen = target as AaProxyScreen
                when (ordinal) {
                    // A screen that is stopped and then destroyed reaches this branch twice, so
                    // stop() is called twice.
                    5, 4 -> {
                        screen.dataSource.stop()
                    }

                    1 -> {
                        val appManager = (context as CarContext)
                            .getCarService(AppManager::class.java)
                        // Runs on every start, including restarts after a stop.
                        appManager.setSurfaceCallback(screen.surfaceCallback)
                    }
                }
            }

            // Same handling as type 0, but matched on enum constants rather than ordinals; the
            // casts to MapRenderer and ScreenCallback throw if the fields hold other types.
            1 -> {
                val tripScreen = target as TripScreen
                when (event) {
                    Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                        (tripScreen.dataSource as MapRenderer).stop()
                    }

                    Lifecycle.Event.ON_START -> {
                        val appManager = (context as CarContext)
                            .getCarService(AppManager::class.java)
                        appManager.setSurfaceCallback(tripScreen.refreshTask as ScreenCallback)
                    }

                    else -> {}
                }
            }

            2 -> {
                val ordinal = event.ordinal
                val vemScreen = target as VemScreen
                when (ordinal) {
                    // Destroy and stop do the same work: remove the refresh listener, then call
                    // updateState.
                    5 -> {
                        vemScreen.dataHolder.removeListener(vemScreen.refreshListener)
                        vemScreen.dataHolder.updateState()
                    }

                    4 -> {
                        vemScreen.dataHolder.removeListener(vemScreen.refreshListener)
                        vemScreen.dataHolder.updateState()
                    }

                    1 -> {
                        vemScreen.dataHolder.addListener(vemScreen.refreshListener)
                        // When the speed permission is already held, notifyCurrent runs right
                        // after the listener is added.
                        if (vemScreen.hasSpeedPermission) {
                            vemScreen.dataHolder.notifyCurrent()
                        } else if (!vemScreen.requested) {
                            // The flag is set before asking, so later starts never ask again, even
                            // after a denial.
                            vemScreen.requested = true
                            val onGranted = VemListener(vemScreen, 1)
                            val onDenied = VemListener(vemScreen, 2)
                            val permissions = listOf("com.google.android.gms.permission.CAR_SPEED")
                            val carContext = context as CarContext
                            // The two VemListener instances, kinds 1 and 2, go to
                            // PermissionResultListener, and the result is delivered on the main
                            // executor.
                            carContext.requestPermissions(
                                permissions,
                                carContext.mainExecutor,
                                PermissionResultListener(onGranted, 5, onDenied)
                            )
                        }
                    }
                }
            }

            // Other types unregistered a library helper (h2.o_2, not mapped) on destroy; no caller
            // uses them.
            else -> {}
        }
    }
}
