package devices

import android.bluetooth.BluetoothDevice
import app.bluetooth.devices.BluetoothDeviceItem

/**
 * First order of the Bluetooth device picker (BluetoothController, as `DeviceComparator`): bonded
 * devices first, then the stronger signal; devices without a reading come last. KeyedComparator 2
 * and 3 break the ties by name and address.
 */
class BluetoothDeviceComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val x = a as BluetoothDeviceItem
        val y = b as BluetoothDeviceItem
        val bonded = (y.bondState == BluetoothDevice.BOND_BONDED).compareTo(x.bondState == BluetoothDevice.BOND_BONDED)
        return if (bonded != 0) bonded else compareValues(y.rssi, x.rssi)
    }
}
