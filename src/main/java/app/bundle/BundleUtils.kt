package app.bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

object BundleUtils {
    /**
     * The plugin selector (route `pluginselector`, NavigationContentLambda kind 7). No code in the
     * app draws it yet (only the SETTINGS_KEYS plugin slots exist), so it shows nothing.
     */
    @Composable
    fun show(modifier: Modifier, navController: NavHostController, viewModel: Any?) {
    }
}
