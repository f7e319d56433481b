package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

// Maps the shrunk names onto androidx.core ContextCompat.
object ContextUtils {
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** System broadcasts from other processes (Bluetooth) need an exported receiver on API 33+. */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
}
