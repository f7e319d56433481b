package app.util2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.display.SettingsViewModel

object AppHelpers {
    /** MainActivity's launcher for runtime permission requests (PermissionRequestListener). */
    @JvmField
    var pendingSession: ActivityResultLauncher<Array<String>>? = null

    /** The display injection route (NavigationContentLambda kind 8). */
    @Composable
    fun DisplayInjectionScreen(modifier: Modifier, navController: NavHostController, viewModel: SettingsViewModel?) =
        screens.DisplayInjectionScreen(modifier, navController, viewModel)
}
