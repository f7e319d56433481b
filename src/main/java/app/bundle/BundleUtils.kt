/*
 * show is an empty composable: it emits nothing and does not read its modifier, controller or view
 * model, so the route it backs renders as a blank destination.
 */
package app.bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

object BundleUtils {
    /**
     * The plugin selector (route `pluginselector`, NavigationContentLambda kind 7), which
     * NavigationContentLambda needs to compile. No row opens the route: no file holds the selector's
     * screen, no contract says how plugins are found, nothing in the build reads `SELECTED_PLUGIN` or
     * the `PLUGIN_*` settings, and the map's plugin binding classes exist nowhere.
     */
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: Any?) {
    }
}
