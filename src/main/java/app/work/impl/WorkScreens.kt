package app.work.impl

import android.content.IntentFilter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.config.ui.ConfigViewModel
import app.screens.SettingsItemLambda
import app.screens.TopAppBarState
import app.ui.common.observeLifecycleEvents
import app.util.ContextUtils
import com.github.braravex.aaproxycompanion.R

/** The Work tab's screen (SettingsItemLambda kind 0, MainTab.WORK). */
object WorkScreens {
    /**
     * The proxy config editor: a search field and the config rows (SettingsItemLambda kind 2);
     * while shown, the top bar's actions hold Save (as r_2 kind 11 sets them on start and clears
     * them on stop), and the config is loaded on start and again each time the device connects
     * (CONFIG_CONNECTED, from ConfigBroadcastReceiver).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun WorkScreen(modifier: Modifier, navController: NavHostController, viewModel: ConfigViewModel?) {
        val vm = viewModel ?: viewModel<ConfigViewModel>()
        val context = LocalContext.current.applicationContext
        val save: @Composable () -> Unit = { TextButton(onClick = { vm.save() }) { Text(stringResource(R.string.config_save)) } }
        observeLifecycleEvents { event ->
            if (event == Lifecycle.Event.ON_START) {
                TopAppBarState.actions.value = save as (Composer, Int) -> Unit
                ContextUtils.registerReceiver(context, vm.receiver, IntentFilter("com.github.sampledev.aaproxycompanion.CONFIG_CONNECTED"))
                vm.load()
            } else if (event == Lifecycle.Event.ON_STOP) {
                TopAppBarState.actions.value = null
                context.unregisterReceiver(vm.receiver)
            }
        }
        val items = vm.items.value
        Column(modifier.fillMaxSize()) {
            if (vm.busy.value.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            vm.errorState.value.value?.let { Text(it, Modifier.padding(8.dp)) }
            OutlinedTextField(
                vm.searchQuery.value.value, { vm.search(it) }, Modifier.fillMaxWidth().padding(8.dp),
                label = { Text(stringResource(R.string.config_search)) }
            )
            LazyColumn(Modifier.fillMaxSize()) {
                items(items.size, itemContent = SettingsItemLambda(items, vm, vm.edited, 2) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
