/*
 * Reconnects over classic Bluetooth and then re-sends every subscribed topic. If the Bluetooth
 * permission for the running Android version is missing, it opens MainActivity to ask for it, at
 * most once per 10 seconds, and stops there. Otherwise it picks a bonded device by configured MAC,
 * then by configured alias, then by a name containing an AA Proxy label. It then connects and
 * replays the subscription requests one topic at a time.
 */
package app.bt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.settings.SettingsStore
import com.github.braravex.aaproxycompanion.MainActivity
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import org.json.JSONObject

@SuppressLint("MissingPermission")
private suspend fun btConnectAndResubscribe(context: Context, autoConnect: Boolean) {
    // From Android 12 (API S) the runtime BLUETOOTH_CONNECT permission governs; on earlier
    // versions only the legacy BLUETOOTH permission is checked.
    val needsRuntimePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED
    val missingLegacyBluetoothPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
        context.checkSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED
    if (needsRuntimePermission || missingLegacyBluetoothPermission) {
        Log.w("BtBridge", "Classic BT permission missing; requesting Bluetooth permissions")
        val now = System.currentTimeMillis()
        // Example: with the last request at 5,000 ms, a check at 12,000 ms is skipped because only
        // 7,000 ms have passed.
        if (now - lastPermissionRequest >= 10_000L) {
            lastPermissionRequest = now
            runCatching {
                val intent = Intent(context.applicationContext, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("request_bt_permissions", true)
                }
                context.applicationContext.startActivity(intent)
            }.onFailure {
                Log.w("BtBridge", "Could not request Bluetooth permissions: ${it.message}")
            }
        }
        // Returns even after the activity is launched, so this call makes no connection attempt.
        return
    }

    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter ?: BluetoothAdapter.getDefaultAdapter() ?: return
    if (!adapter.isEnabled) {
        Log.w("BtBridge", "Bluetooth adapter is disabled")
        return
    }
    val configuredMac = SettingsStore.getString(context, SETTINGS_KEYS.AA_PROXY_RS_BT_MAC)?.trim().orEmpty()
    // Each fallback runs only when the step before it found nothing; an empty MAC or an empty
    // alias makes its step match nothing.
    val device =
        if (configuredMac.isNotEmpty()) {
            adapter.bondedDevices.firstOrNull { it.address.equals(configuredMac, ignoreCase = true) }
        } else {
            null
        }
            ?: run {
                val alias = SettingsStore.getString(context, SETTINGS_KEYS.BT_ALIAS)?.trim().orEmpty()
                adapter.bondedDevices.firstOrNull { alias.isNotEmpty() && it.name?.contains(alias, ignoreCase = true) == true }
            }
            ?: adapter.bondedDevices.firstOrNull { bonded ->
            val name = bonded.name.orEmpty()
            name.contains("AA Proxy", ignoreCase = true) || name.contains("aa-proxy", ignoreCase = true)
        }
    if (device == null) return
    adapter.cancelDiscovery()
    val appContext = context.applicationContext
    connect(appContext, device, autoConnect)
    // Iterates over a copy of the topics; a failure on one topic is logged and the remaining
    // topics are still sent.
    subscribedTopics.toList().forEach { topic ->
        runCatching {
            val payload = JSONObject().put("topic", topic).toString().toByteArray()
            request(7, payload, timeoutMs = 30_000L)
        }.onFailure {
            Log.e("BtBridge", "BT resubscribe failed topic=$topic", it)
        }
    }
}
