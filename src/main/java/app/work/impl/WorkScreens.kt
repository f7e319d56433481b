/*
 * Builds the Work tab's config editor around one ConfigViewModel, which both holds the screen's
 * state and receives the export launcher. Data flows out through vm.save, vm.search, vm.load and
 * the menu, and back in through the view model's state, which the column reads on every
 * recomposition. The top bar and the config receiver are shared with the rest of the app, so they
 * are set on ON_START and undone on ON_STOP, and those two branches must stay paired. Device
 * commands from the menu raise vm.confirm and confirmKind, and the dialog at the end turns them
 * into a ResetFlagAction.
 */
package app.work.impl

import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.config.ui.ConfigViewModel
import app.config.ui.ResetFlagAction
import app.config.ui.SettingsMenuContent
import app.screens.SettingsItemLambda
import app.screens.TopAppBarState
import app.ui.common.observeLifecycleEvents
import app.util.ContextUtils
import com.github.braravex.aaproxycompanion.R
import config.ImportCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** The Work tab's screen (SettingsItemLambda kind 0, MainTab.WORK). */
object WorkScreens {
    /**
     * The proxy config editor: a search field and the config rows (SettingsItemLambda kind 2);
     * while shown, the top bar's actions hold Save and the overflow menu (as r_2 kind 11 sets them
     * on start and clears them on stop), and the config is loaded on start and again each time the
     * device connects (CONFIG_CONNECTED, from ConfigBroadcastReceiver). The menu is
     * SettingsMenuContent kind 0: the device commands (asked first), crash reports, backup, and once
     * a backup is saved its export (this screen's CreateDocument launcher) and upload.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun WorkScreen(modifier: Modifier, navController: NavHostController, viewModel: ConfigViewModel?) {
        // A passed view model wins. Otherwise viewModel() asks the current ViewModelStoreOwner,
        // which inside the NavHost is the back stack entry.
        val vm = viewModel ?: viewModel<ConfigViewModel>()
        // The application context outlives the activity, so the IO coroutine and the receiver
        // registration don't keep the activity alive.
        val context = LocalContext.current.applicationContext
        // remember keeps the overflow menu's open flag across recompositions. It resets when the
        // screen leaves composition.
        val menu = remember { mutableStateOf(false) }
        // r_2 kind 9: the export's chosen document gets the saved backup (ImportCoroutine).
        vm.createOutputLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
            if (uri != null) {
                try {
                    // A failure here is only logged, and the export still goes on to write.
                    context.contentResolver.takePersistableUriPermission(uri, 3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Busy is shown before the read. The catch below resets busyState, and
                // ImportCoroutine resets busy once its write ends.
                vm.startLoading()
                try {
                    // The whole backup is read on the calling thread before the coroutine starts.
                    // A missing file throws and lands in the catch, which shows the error text.
                    val bytes = File(context.getExternalFilesDir("backup"), "backup.zip").readBytes()
                    // viewModelScope ties the write to the view model rather than to this
                    // composition, and Dispatchers.IO keeps the stream work off the main thread.
                    vm.viewModelScope.launch(Dispatchers.IO) { ImportCoroutine(context, uri, vm, bytes, null)(this) }
                } catch (e: Exception) {
                    vm.errorState.value.value = context.getString(2131886395)
                    vm.busyState.value.value = false
                }
            }
        }
        // The lambda is rebuilt on each composition and handed to TopAppBarState on start, so the
        // shared top bar draws this screen's Save button and menu.
        val actions: @Composable () -> Unit = {
            TextButton(onClick = { vm.save() }) { Text(stringResource(R.string.config_save)) }
            Box {
                IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.menu_more)) }
                // The menu content gets the same menu state, so its items can close the menu
                // themselves.
                DropdownMenu(menu.value, { menu.value = false }, content = SettingsMenuContent(menu, vm, context, navController, 0) as @Composable ColumnScope.() -> Unit)
            }
        }
        // Every receiver registered on ON_START is unregistered on ON_STOP. Unregistering a
        // receiver that was never registered throws, so both calls must stay in these branches.
        observeLifecycleEvents { event ->
            if (event == Lifecycle.Event.ON_START) {
                // The cast matches the (Composer, Int) -> Unit type that TopAppBarState.actions
                // holds.
                TopAppBarState.actions.value = actions as (Composer, Int) -> Unit
                ContextUtils.registerReceiver(context, vm.receiver, IntentFilter("com.github.sampledev.aaproxycompanion.CONFIG_CONNECTED"))
                // load runs on every start, so returning to the tab reloads the config.
                vm.load()
            } else if (event == Lifecycle.Event.ON_STOP) {
                // Clearing the actions keeps Save and the menu from staying in the top bar after
                // this screen stops.
                TopAppBarState.actions.value = null
                context.unregisterReceiver(vm.receiver)
            }
        }
        // Reading items here makes the column recompose when the view model replaces the list.
        val items = vm.items.value
        Column(modifier.fillMaxSize()) {
            if (vm.busy.value.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            vm.errorState.value.value?.let { Text(it, Modifier.padding(8.dp)) }
            if (vm.statusHolder.flow.value.value) Text(stringResource(R.string.no_tunnel), Modifier.padding(8.dp))
            // The backup's request-failed text (2131886395).
            if (vm.backupError.flow.value.value) Text(stringResource(2131886395), Modifier.padding(8.dp))
            // The field only shows searchQuery, so vm.search must update searchQuery or typing
            // won't change the text.
            OutlinedTextField(
                vm.searchQuery.value.value, { vm.search(it) }, Modifier.fillMaxWidth().padding(8.dp),
                label = { Text(stringResource(R.string.config_search)) }
            )
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are drawn by index: items.size sets the count, and SettingsItemLambda kind
                // 2 draws row i from the same list and vm.edited.
                items(items.size, itemContent = SettingsItemLambda(items, vm, vm.edited, 2) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
        // A device command runs (ResetFlagAction) only once confirmed.
        if (vm.confirm.value) {
            // confirmKind 0 gives the reboot label and any other value gives restart. For example,
            // kind 1 shows the restart text followed by a question mark.
            val label = stringResource(if (vm.confirmKind == 0) R.string.menu_reboot else R.string.menu_restart)
            // Dismiss and Cancel only clear confirm. OK hands confirm and the kind to
            // ResetFlagAction, which runs the command.
            AlertDialog(
                onDismissRequest = { vm.confirm.value = false },
                confirmButton = { TextButton(onClick = { ResetFlagAction(vm.confirm, vm, context, vm.confirmKind).invoke() }) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton(onClick = { vm.confirm.value = false }) { Text(stringResource(android.R.string.cancel)) } },
                text = { Text("$label?") }
            )
        }
    }
}
