package app.receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bluetooth.devices.BluetoothController
import app.bluetooth.devices.DeviceSource

/**
 * Receiver whose handling is picked by [kind]. Kind 2: the Bluetooth device picker's discovery
 * events for the [target] BluetoothController (found device, discovery started/finished, bond
 * state changed).
 */
class DispatchingReceiver(private val kind: Int, private val target: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val controller = target as BluetoothController
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java) ?: return
                val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
                controller.addDevice(
                    BluetoothController.createDevice(device, DeviceSource.DISCOVERED, rssi.takeIf { it != Short.MIN_VALUE })
                )
            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> controller.scanning.value = true
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> controller.scanning.value = false
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> controller.loadBondedDevices(context)
        }
    }
}
