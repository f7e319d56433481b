/*
 * Sends a single POP action when popCount is positive, whatever its size, and writes the result
 * back only when it differs from the current state.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.parcel.PluginActionType
import com.github.braravex.aaproxycompanion.plugin.NavigationState
import com.github.braravex.aaproxycompanion.plugin.PluginAction

internal fun popNavigation(
    popCount: Int,
    surface: NavigationSurface,
    navigationState: MutableState<NavigationState>
) {
    if (popCount > 0) {
        val action = PluginAction(PluginActionType.POP)
        val state = applyPluginAction(surface, navigationState.value, action)
        if (state != navigationState.value) {
            navigationState.value = state
        }
    }
}
