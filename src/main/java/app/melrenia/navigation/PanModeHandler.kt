/*
 * Satisfies PanModeListener with an empty body, so every pan mode change is received and ignored.
 */
package app.melrenia.navigation

import androidx.car.app.navigation.model.PanModeListener

/** Declared so MainScreen's map mode compiles; pan handling belongs to the map. */
class PanModeHandler(val kind: Int, val target: Any) : PanModeListener {
    override fun onPanModeChanged(isInPanMode: Boolean) {}
}
