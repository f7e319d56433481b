/*
 * Stateless Compose pieces for the Bluetooth device picker. ConnectionItem lays out the header
 * from plain values and callbacks, and TypeFilterBar draws chips from a selected set. Neither
 * keeps state: every click goes to a caller lambda, so the caller owns scanning, the selection and
 * the filters, and redraws these pieces with new values.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bluetooth.devices.DeviceTypeFilter
import com.github.braravex.aaproxycompanion.R

/**
 * The Bluetooth picker's header (ConnectionItemContent): title, description, the chosen address,
 * the adapter error with the permission and settings actions, and the scan / refresh / Bluetooth
 * settings / forget actions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConnectionItem(
    title: String,
    summary: String,
    selected: String?,
    isBusy: Boolean,
    error: String?,
    onStopScan: () -> Any?,
    onScan: () -> Any?,
    onOpenBluetoothSettings: () -> Any?,
    onRequestPermissions: () -> Any?,
    onOpenSettings: () -> Any?,
    onForget: () -> Any?,
    onRefresh: () -> Any?,
) {
    // Each callback returns Any? and is wrapped in a lambda, so the buttons ignore its result.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(summary, style = MaterialTheme.typography.bodyMedium)
        // A null or blank selected hides both this line and the forget button below.
        if (!selected.isNullOrBlank()) {
            Text(stringResource(R.string.bt_devices_selected, selected), style = MaterialTheme.typography.bodySmall)
        }
        // Any non-null error, even an empty one, shows the error row with the grant and settings
        // buttons.
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton({ onRequestPermissions() }) { Text(stringResource(R.string.bt_devices_grant)) }
                TextButton({ onOpenSettings() }) { Text(stringResource(R.string.bt_devices_settings)) }
            }
        }
        if (isBusy) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // isBusy swaps Scan for Stop and also shows the progress bar above, so only one of the
            // two actions is offered at a time.
            if (isBusy) {
                OutlinedButton({ onStopScan() }) { Text(stringResource(R.string.bt_devices_stop)) }
            } else {
                Button({ onScan() }) { Text(stringResource(R.string.bt_devices_scan)) }
            }
            OutlinedButton({ onRefresh() }) { Text(stringResource(R.string.bt_devices_refresh)) }
            // Uses the same label as the error row's settings button but calls
            // onOpenBluetoothSettings.
            OutlinedButton({ onOpenBluetoothSettings() }) { Text(stringResource(R.string.bt_devices_settings)) }
            if (!selected.isNullOrBlank()) {
                TextButton({ onForget() }) { Text(stringResource(R.string.bt_devices_forget)) }
            }
        }
    }
}

/** The picker's device type filter chips (ProfileSlotContent kind 0): all, Classic, Low Energy. */
@Composable
fun TypeFilterBar(selected: Set<DeviceTypeFilter>, onToggle: (DeviceTypeFilter) -> Unit, onClear: () -> Unit) {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // All shows as selected only while the set is empty, so picking a type deselects it.
        FilterChip(selected.isEmpty(), onClear, { Text(stringResource(R.string.bt_devices_filter_all)) })
        for (filter in DeviceTypeFilter.entries) {
            // Any entry other than CLASSIC gets the Low Energy label, so a new DeviceTypeFilter
            // value would show as Low Energy.
            val label = if (filter == DeviceTypeFilter.CLASSIC) R.string.bt_devices_filter_classic else R.string.bt_devices_filter_le
            FilterChip(filter in selected, { onToggle(filter) }, { Text(stringResource(label)) })
        }
    }
}
