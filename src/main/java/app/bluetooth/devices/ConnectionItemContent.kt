/*
 * Renders one lazy-list connection row by reading the title, summary, selection, busy and error
 * states and handing them, with remembered callbacks, to ConnectionItem. The list calls invoke
 * with a composer, and invoke passes it through l0.run to Content. Content reads each State's
 * value during composition, so a change to any of them recomposes the row.
 */
package app.bluetooth.devices

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.activity.result.ActivityResultLauncher
import components.ConnectionItem

/**
 * Composable content for the LazyList connection item.
 */
internal class ConnectionItemContent(
    private val viewModel: BluetoothController,
    private val context: Context,
    private val host: ActivityResultLauncher<Array<String>>,
    private val titleState: State<String?>,
    private val summaryState: State<String?>,
    private val selectedState: State<String?>,
    private val loadingState: State<Boolean>,
    private val errorState: State<String?>
) : (LazyItemScope, Composer, Int) -> Unit {

    /** The compiled shape LazyListScope.item calls (a composable class gets no generic bridge). */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = l0.run(composer) { Content(scope) }

    @Composable
    fun Content(scope: LazyItemScope) {
        // A null title or summary falls back to a fixed string resource, so ConnectionItem never
        // receives null text; selected and error are passed on as nullable.
        val title = titleState.value ?: stringResource(2131886107)
        val summary = summaryState.value ?: stringResource(2131886770)

        // Each callback is built inside remember keyed on the objects it captures, so
        // recomposition reuses the same instance until the view model, context or launcher
        // changes. The BluetoothTask callbacks differ only in the number passed to them.
        ConnectionItem(
            title = title,
            summary = summary,
            selected = selectedState.value,
            isBusy = loadingState.value,
            error = errorState.value,
            onStopScan = remember(viewModel, context) { BluetoothTask(viewModel, context, 1) },
            onScan = remember(viewModel, context) { BluetoothTask(viewModel, context, 2) },
            onOpenBluetoothSettings = remember(viewModel, context) { BluetoothTask(viewModel, context, 3) },
            onRequestPermissions = remember(host) { NavigationCallback(host, 0) },
            onOpenSettings = remember(context) { BluetoothSettingsAction(context) },
            onForget = remember(viewModel, context) { BluetoothTask(viewModel, context, 4) },
            onRefresh = remember(viewModel, context) { BluetoothTask(viewModel, context, 5) }
        )
    }
}
