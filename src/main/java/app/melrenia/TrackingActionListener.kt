/*
 * Handles TripScreen actions by kind. Kinds 0, 1 and 2 send START, STOP and RESET intents to
 * TrackingService through the application context and then switch the screen to VALUES content.
 * Kind 3 pops to the root screen, and any other kind pops one screen. Only START uses
 * startForegroundService, which obliges the service to call startForeground promptly.
 */
package app.melrenia

import android.content.Intent
import androidx.car.app.model.OnClickListener
import com.github.braravex.aaproxycompanion.car.TrackingService

class TrackingActionListener(
    val owner: TripScreen,
    val action: Int,
) : OnClickListener {
    override fun onClick() {
        when (action) {
            0 -> {
                val context = owner.carContext.applicationContext
                val intent = Intent(context, TrackingService::class.java)
                intent.action = "com.github.example.aaproxycompanion.tracking.START"
                context.startForegroundService(intent)
                owner.contentType = TripContent.VALUES
                // invalidate makes the host call onGetTemplate again so the new contentType is
                // drawn.
                owner.invalidate()
            }

            1 -> {
                val context = owner.carContext.applicationContext
                val intent = Intent(context, TrackingService::class.java)
                intent.action = "com.github.example.aaproxycompanion.tracking.STOP"
                context.startService(intent)
                owner.contentType = TripContent.VALUES
                owner.invalidate()
            }

            2 -> {
                val context = owner.carContext.applicationContext
                val intent = Intent(context, TrackingService::class.java)
                intent.action = "com.github.example.aaproxycompanion.tracking.RESET"
                context.startService(intent)
                owner.contentType = TripContent.VALUES
                owner.invalidate()
            }

            3 -> {
                owner.screenManager.popToRoot()
            }

            4 -> {
                owner.screenManager.pop()
            }

            else -> {
                owner.screenManager.pop()
            }
        }
    }
}
