/*
 * Answers each host request for the first screen with a new main menu screen built on the
 * session's car context.
 */
package O4

import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session
import app.melrenia.MainMenuScreen

/** The car app's session; kind 1 (PluginCarAppService) opens the main menu. */
class CarSession(val kind: Int) : Session() {
    override fun onCreateScreen(intent: Intent): Screen = MainMenuScreen(carContext)
}
