/*
 * Keys each row by its device address, so two entries with one address share a key; any item that
 * is not a BluetoothDeviceItem fails the cast.
 */
package androidx.compose.remote.creation.compose.state

import app.bluetooth.devices.BluetoothDeviceItem

/**
 * Kind 29 of the R8-merged key lambdas (r_2.kt's neighbour): a Bluetooth picker row's key, the
 * device's address.
 */
class DeviceKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as BluetoothDeviceItem).address
}
