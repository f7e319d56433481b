package app.bt

import android.bluetooth.BluetoothDevice

class BluetoothSocketFactory(
    val device: BluetoothDevice,
    val type: Int,
) : () -> Any? {
    /**
     * Types 0–3 choose secure or insecure RFCOMM on the primary or secondary UUID. Type 4 uses
     * channel 23, and any other value uses 24.
     */
    override fun invoke(): Any? = when (type) {
        0 -> device.createRfcommSocketToServiceRecord(Uploader.primaryUuid)
        1 -> device.createInsecureRfcommSocketToServiceRecord(Uploader.primaryUuid)
        2 -> device.createRfcommSocketToServiceRecord(Uploader.secondaryUuid)
        3 -> device.createInsecureRfcommSocketToServiceRecord(Uploader.secondaryUuid)
        4 -> Uploader.createRfcommSocket(device, 23)
        else -> Uploader.createRfcommSocket(device, 24)
    }
}
