package app.bluetooth.devices

import android.content.Context
import android.content.Intent

// Variant 0 starts BtManager once; variant 1 opens the system Bluetooth settings.
// (Variant 0 stays in src/unbuilt: BluetoothSettingsActionProvision.kt, another BtManager version's piece.)
class BluetoothSettingsAction : Function0<Any?> {

    private val variant: Int

    private val context: Context

    constructor(context: Context) : super() {
        this.variant = 1
        this.context = context
    }

    override fun invoke(): Any? {
        when (variant) {
            else -> {
                // This opens the system Bluetooth settings screen through the standard settings
                // action.
                val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
                this.context.startActivity(intent)
                return Unit
            }
        }
    }
}
