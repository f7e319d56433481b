/*
 * Handles a main-menu row tap by pushing a new screen onto the car screen manager, chosen by kind:
 * 0 proxy, 1 messages, 2 proxy log menu, 3 trip, and any other value the VEM screen.
 */
package app.melrenia

import android.content.Context
import androidx.car.app.model.OnClickListener
import androidx.lifecycle.lifecycleScope
import app.registry.ListenerRegistry
import app.tracking.LogMonitor
import app.tracking.TrackingStore

class MenuClickListener(val screen: MainMenuScreen, val kind: Int) : OnClickListener {
    override fun onClick() {
        when (kind) {
            0 -> {
                screen.screenManager.push(
                    AaProxyScreen(
                        screen.carContext
                    )
                )
            }

            // The also block calls refresh() on the new MessagesScreen before it is pushed.
            1 -> {
                screen.screenManager.push(
                    MessagesScreen(
                        screen.carContext
                    ).also { it.refresh() }
                )
            }

            // The LogMonitor receives the menu screen's lifecycleScope and resultLoadCoroutine as
            // its fetch function.
            2 -> {
                screen.screenManager.push(
                    ProxyMenuScreen(
                        screen.carContext,
                        LogMonitor(screen.lifecycleScope, ::resultLoadCoroutine)
                    )
                )
            }

            3 -> {
                screen.screenManager.push(
                    TripScreen(
                        screen.carContext
                    )
                )
            }

            else -> {
                // Every kind outside 0 to 3, including negatives, lands here; tracking state is
                // kept in the private SharedPreferences file named VEM.
                val carContext = screen.carContext
                screen.screenManager.push(
                    VemScreen(
                        carContext,
                        ListenerRegistry(
                            carContext,
                            TrackingStore(carContext.getSharedPreferences("VEM", Context.MODE_PRIVATE))
                        )
                    )
                )
            }
        }
    }
}
