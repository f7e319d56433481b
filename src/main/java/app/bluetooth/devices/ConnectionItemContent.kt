package app.bluetooth.devices

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import callbacks.ProfileCallbacks
import components.ConnectionItem

/**
 * Composable content for the LazyList connection item.
 */
internal class ConnectionItemContent(
    private val viewModel: BluetoothController,
    private val context: Context,
    private val host: ProfileCallbacks,
    private val titleState: State<String?>,
    private val summaryState: State<String?>,
    private val errorState: State<String?>,
    private val loadingState: State<Boolean>,
    private val detailState: State<String?>
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Null title or summary state falls back to a string resource, so ConnectionItem always
     * receives non-null text for both.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val title = titleState.value ?: stringResource(2131886107)
        val summary = summaryState.value ?: stringResource(2131886770)

        // Each callback is built inside remember keyed on exactly the values it captures, so
        // recomposition reuses the same object until one of those changes. The BluetoothTask
        // callbacks differ only in the integer argument.
        ConnectionItem(
            title = title,
            summary = summary,
            error = errorState.value,
            isBusy = loadingState.value,
            detail = detailState.value,
            onRefresh = remember(viewModel, context) { BluetoothTask(viewModel, context, 1) },
            onUnpair = remember(viewModel, context) { BluetoothTask(viewModel, context, 2) },
            onToggleFavourite = remember(viewModel, context) { BluetoothTask(viewModel, context, 3) },
            onOpenControl = remember(host) { NavigationCallback(host, 0) },
            onOpenSettings = remember(context) { BluetoothSettingsAction(context) },
            onConnect = remember(viewModel, context) { BluetoothTask(viewModel, context, 4) },
            onDisconnect = remember(viewModel, context) { BluetoothTask(viewModel, context, 5) }
        )
    }
}
