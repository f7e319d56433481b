package app.melrenia.map

import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Declared so MainScreen's map mode compiles: the renderer is app/compose/NavigationSurface
 * (the navigation plugin map), which stays in src/unbuilt: the plugin host classes exist nowhere.
 */
class MapRenderer(
    val carContext: CarContext,
    val lifecycleOwner: LifecycleOwner,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    val useSystemTheme: Boolean,
    val pluginConfig: Any?,
) {
    /** Stops rendering; nothing renders until the plugin host classes exist. */
    fun stop() {}
}
