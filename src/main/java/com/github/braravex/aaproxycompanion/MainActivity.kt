/*
 * Hosts the whole Compose UI. onCreate registers the permission launcher, acts on
 * request_bt_permissions and then sets Main as the content. Main remembers one NavController and
 * stores it on the activity for handlers outside composition. The top bar, the bottom tabs and the
 * NavHost all act through that controller. Tab routes come from Destination entries and extra
 * routes from ROUTES, and once composed, handleBluetoothDestination gets the activity and the
 * controller.
 */
package com.github.braravex.aaproxycompanion

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.Destination
import app.screens.PermissionResultCallback
import app.util2.AppHelpers
import app.feature.PermissionRequestListener
import app.screens.ClickAction
import app.screens.ComposeSlot
import app.screens.DiagnosticAction
import app.screens.NavigationContentLambda
import app.screens.NodeLambda
import app.screens.SettingsItemLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.screens.handleBluetoothDestination

/**
 * The phone app: a top bar, the bottom navigation over the main tabs and the NavHost with every
 * route the screens open. Extras: `open_destination` (BluetoothDestinationHandler) and
 * `request_bt_permissions` (asks for the Bluetooth permissions, as PermissionRequestListener 2).
 */
class MainActivity : ComponentActivity() {
    /** The NavHost's controller, for handlers that run outside the composition. */
    var navController: NavHostController? = null

    /**
     * The launcher is registered before any content, because registerForActivityResult must run
     * before the activity is started. Its results go to PermissionResultCallback kind 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.pendingSession = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            PermissionResultCallback(this, 1).onResult(it)
        }
        // The extra is read on every onCreate, including a recreation of the activity, which keeps
        // the same intent.
        if (intent.getBooleanExtra("request_bt_permissions", false)) {
            PermissionRequestListener(2).onClick(null, 0)
        }
        setContent { MaterialTheme { Main(this) } }
    }

    companion object {
        @JvmField
        val stable: Int = 0

        /**
         * Routes opened through DiagnosticAction, DismissAction and the media-tap rows, in the
         * order of their NavigationContentLambda kinds (a route's index is its kind).
         */
        val ROUTES = listOf(
            "bluetoothdevices", "crashreporter", "mediatap", "pairedbluetoohdevices", "version",
            "sdr", "sdruiprofiles", "pluginselector", "displayinjection"
        )
    }
}

/**
 * Recomposes when the back stack changes, since entry is read as state. The back arrow shows only
 * when there is an entry with another below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Main(activity: MainActivity) {
    val nav = rememberNavController()
    // rememberNavController returns the same controller on every recomposition, so reassigning the
    // field here keeps one value.
    activity.navController = nav
    // rememberSaveable keeps the selected tab index across recreation. It starts at 0, the index
    // of the first Destination entry.
    val tab = rememberSaveable { mutableIntStateOf(0) }
    val entry by nav.currentBackStackEntryAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    if (entry != null && nav.previousBackStackEntry != null) {
                        IconButton(onClick = { DiagnosticAction(nav, 0).invoke() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                        }
                    }
                },
                actions = {
                    ComposeSlot.APP_BAR_SLOT.invoke(this, currentComposer, 0)
                    TextButton(onClick = { DiagnosticAction(nav, 1).invoke() }) {
                        ComposeSlot.BUTTON_SLOT.invoke(this, currentComposer, 0)
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar {
                // A tab's index is its selection value. ClickAction gets nav, the destination,
                // that index and the tab state, and the item shows as selected while tab holds the
                // same index.
                Destination.entries.forEachIndexed { index, destination ->
                    NavigationBarItem(
                        selected = tab.intValue == index,
                        onClick = { ClickAction(nav, destination, index, tab, 0).invoke() },
                        icon = { NodeLambda(destination, 0).invoke(currentComposer, 0) },
                        label = { NodeLambda(destination, 1).invoke(currentComposer, 0) }
                    )
                }
            }
        }
    ) { padding ->
        NavHost(nav, startDestination = Destination.WORK.route, modifier = Modifier.padding(padding)) {
            // The tab screens: SettingsItemLambda kind 0 is the destination's compiled content.
            Destination.entries.forEach {
                @Suppress("UNCHECKED_CAST")
                composable(it.route, content = SettingsItemLambda(it, Modifier, nav, 0) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
            }
            // A route's position becomes its NavigationContentLambda kind. For example, sdr at
            // index 5 gets kind 5, so inserting or reordering routes changes what each route
            // shows.
            MainActivity.ROUTES.forEachIndexed { kind, route ->
                @Suppress("UNCHECKED_CAST")
                composable(route, content = NavigationContentLambda(Modifier, kind, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
            }
        }
    }
    // Keyed on nav, so it runs once for this controller and restarts only if another controller is
    // remembered.
    LaunchedEffect(nav) { handleBluetoothDestination(activity, nav) }
}
