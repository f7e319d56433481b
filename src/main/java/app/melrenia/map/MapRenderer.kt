package app.melrenia.map

import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Declared so MainScreen's map mode compiles: the renderer is app/compose/NavigationSurface
 * (job 8, the navigation plugin map), which waits for the plugin host classes.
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
