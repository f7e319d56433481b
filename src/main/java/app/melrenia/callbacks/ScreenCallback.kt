/*
 * One class serves both car template callback interfaces, and only onTabSelected has a body; there
 * target must be a TripScreen, or the cast throws.
 */
package app.melrenia.callbacks

import androidx.car.app.SurfaceCallback
import androidx.car.app.model.TabTemplate
import app.melrenia.ContentType
import app.melrenia.TripScreen

/**
 * Kind 14 is the trip screen's tab callback: a chosen tab becomes its content. Kinds 12 (MainScreen)
 * and 13 (TripScreen's map form) are the map's SurfaceCallback, which would hand the car surface to
 * the MapRenderer (the navigation plugin map, which stays in src/unbuilt: the plugin host classes
 * exist nowhere), so they keep the library's no-op defaults.
 */
class ScreenCallback(val kind: Int, val target: Any) : SurfaceCallback, TabTemplate.TabCallback {
    override fun onTabSelected(tabContentId: String) {
        val screen = target as TripScreen
        // first throws NoSuchElementException when no ContentType entry has this contentId, so
        // every tab id must match one of them.
        screen.contentType = ContentType.entries.first { it.contentId == tabContentId }
        screen.invalidate()
    }
}
