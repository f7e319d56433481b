/*
 * Handles each Bluetooth broadcast that BluetoothReceiver forwards to it, then runs briefly as a
 * foreground service and stops itself. On an ACL disconnect, if the settings enable REMOVE_BT and
 * the disconnected device's name equals REMOVE_BT_NAME, it unpairs the first bonded device with
 * that name. Every start, whatever the action, posts a low-importance notification through
 * startForeground and then calls stopSelf.
 */
package com.github.braravex.aaproxycompanion.process

import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.lang.reflect.Method
import app.settings2.SettingsStore

class BluetoothService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val device: BluetoothDevice? = intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        val eventAction = intent?.action
        if (device != null) {
            device.name
        }

        if (eventAction == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
            val settings = SettingsStore.load(applicationContext)
            // Both conditions must hold. A missing REMOVE_BT key gives null, which is not true. A
            // null device matches only when REMOVE_BT_NAME is also absent.
            if (settings.map[SETTINGS_KEYS.REMOVE_BT]?.toBoolean()==true
                && settings.map[SETTINGS_KEYS.REMOVE_BT_NAME]==device?.name) {
                try {
                    val btDevice: Set<BluetoothDevice> =
                        BluetoothAdapter.getDefaultAdapter().bondedDevices
                    val btDeviceName: String =
                        settings.map[SETTINGS_KEYS.REMOVE_BT_NAME] ?: ""
                    // Only the first bonded device with a matching name is handled, and the loop
                    // breaks whether or not its removal succeeded.
                    for (btD in btDevice) {
                        if (btD.name == btDeviceName) {
                            try {
                                // removeBond is looked up by reflection on the device's runtime
                                // class, so a missing method or a failed invoke is logged here
                                // instead of thrown.
                                val m: Method = btD.javaClass.getMethod("removeBond")
                                m.invoke(btD)
                            } catch (e: Exception) {
                                Log.w("BTService", "An exception occurred while removing bond", e)
                            }
                            break
                        }
                    }


                } catch (e: Exception) {}
            }
        }

        // Create a channel
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when absent, so later starts reuse the one already
        // registered.
        if (notificationManager.getNotificationChannel("bt_channel") == null) {
            val channel = NotificationChannel(
                "bt_channel",
                "Bluetooth Events",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Build notification
        val notificationBuilder = NotificationCompat.Builder(this, "bt_channel")
        notificationBuilder.setContentTitle("Bluetooth Service")
        notificationBuilder.setContentText(
            "Handling Bluetooth event: " + (device?.name ?: "Unknown"))
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)


        // Start as foreground service
        startForeground(1, notificationBuilder.build())

        // Stop after processing
        stopSelf()

        // If the process is killed, the system does not recreate the service without a new intent,
        // so a lost event is not replayed.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
