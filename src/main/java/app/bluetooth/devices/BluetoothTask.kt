/*
 * Runs one Bluetooth screen action against a shared BluetoothController and Context, with the
 * action chosen by caseIndex, which is fixed at construction. Cases 0 and every index above 4
 * reload the bonded devices, 1 stops discovery and 3 opens the system Bluetooth settings. Case 2
 * checks the adapter and then starts a scan, writing the outcome into the controller's scanning
 * and adapterError state. Case 4 clears the stored proxy MAC only in the matching connection mode,
 * and it closes the dialog in every mode.
 */
package app.bluetooth.devices

import android.content.Context
import app.bt.IdleState
import app.bt.BtManager
import app.settings.SettingsStore
import app.selection.SelectionMode
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS

/**
 * Zero-argument actions of the Bluetooth screen, selected by [caseIndex].
 */
internal class BluetoothTask(
    private val controller: BluetoothController,
    private val context: Context,
    private val caseIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        val ctx = context
        val sec = controller
        when (caseIndex) {
            0 -> {
                sec.loadBondedDevices(ctx)
            }
            1 -> {
                sec.stopDiscovery(ctx)
            }
            2 -> {
                val scanning = sec.scanning
                val status = sec.adapterError
                // The previous error is cleared first, so a message from an earlier attempt does
                // not survive a scan that now starts.
                status.value = null
                val adapter = sec.getBluetoothAdapter()
                if (adapter == null) {
                    status.value = ctx.getString(R.string.bluetooth_not_available)
                } else if (!BluetoothController.isBluetoothEnabled(ctx)) {
                    status.value = ctx.getString(R.string.bluetooth_enable_required)
                } else {
                    // Any exception from registering the receiver or from the discovery calls is
                    // caught here. The handler below then forces scanning to false and shows the
                    // exception's message, or a generic string when the message is null.
                    val result = runCatching {
                        sec.registerDiscoveryReceiver(ctx)
                        // A discovery that is already running is cancelled first, so the scan
                        // starts again from a stopped adapter.
                        if (adapter.isDiscovering) {
                            adapter.cancelDiscovery()
                        }
                        val started = adapter.startDiscovery()
                        // scanning mirrors startDiscovery's return value. For example, false sets
                        // scanning to false and shows the scan-failed text.
                        scanning.value = started
                        if (!started) {
                            status.value = ctx.getString(R.string.bluetooth_scan_failed)
                        }
                    }
                    result.exceptionOrNull()?.let {
                        scanning.value = false
                        status.value = it.message ?: ctx.getString(R.string.bluetooth_scan_error)
                    }
                }
            }
            3 -> {
                sec.openBluetoothSettings(ctx)
            }
            4 -> {
                // Forgetting the proxy's MAC also drops the stored setting and resets the connection state.
                if (sec.connectionMode == SelectionMode.AA_PROXY_RS_BT_MAC) {
                    SettingsStore.putString(ctx, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC, "")
                    BtManager.setEnabled(ctx, false)
                    BtManager.state.value = IdleState.INSTANCE
                    sec.proxyAddress.value = ""
                }
                // The dialog target is cleared in every connection mode, so the dialog closes even
                // when nothing was forgotten.
                sec.dialogTarget.value = null
            }
            else -> {
                // Any index other than 0 to 4 falls back to the same reload as case 0.
                sec.loadBondedDevices(ctx)
            }
        }
    }

}
