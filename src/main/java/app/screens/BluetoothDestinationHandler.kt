/*
 * Consumes a one-shot "open_destination" intent extra: when it equals "bluetooth_devices", it
 * dispatches "bluetoothdevices" with an empty Bundle, then removes the extra so later calls skip
 * it.
 */
package app.screens

import android.os.Bundle
import app.state.CrashContext
import app.work.impl.MediaTapDispatcher
import com.github.braravex.aaproxycompanion.MainActivity

suspend fun handleBluetoothDestination(activity: MainActivity?, navEntry: CrashContext) {
    val dest = activity?.intent?.getStringExtra("open_destination")
    if (dest == "bluetooth_devices") {
        val data = Bundle()
        MediaTapDispatcher.dispatch(navEntry, "bluetoothdevices", data)
        activity?.intent?.removeExtra("open_destination")
    }
}
