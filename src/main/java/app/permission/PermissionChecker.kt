/*
 * Exposes one composable that takes the BluetoothController passed in, or else the viewModel()
 * instance of the current owner, and draws its device screen with the nav controller.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.bluetooth.devices.BluetoothController

object PermissionChecker {
    /**
     * The Bluetooth device picker (route `bluetoothdevices`, NavigationContentLambda kind 0):
     * BluetoothController's screen, which reads the route's MODE/CONFIG_KEY/TITLE/DESCRIPTION and
     * asks for the Bluetooth permissions through AppHelpers.pendingSession.
     */
    @Composable
    fun check(modifier: Modifier, navController: NavHostController, viewModel: BluetoothController?) =
        (viewModel ?: viewModel<BluetoothController>()).DevicesScreen(navController)
}
