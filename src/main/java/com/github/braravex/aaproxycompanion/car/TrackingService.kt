/*
 * Records trip data from tunnel topic callbacks into TrackingStore. START brings the service to
 * the foreground, sets the tracking flag and registers the three callbacks once, keeping their
 * handles for onDestroy to remove. STOP clears the flag and ends the service. RESET wipes the
 * tracking_store preferences but writes the earlier tracking flag back.
 */
package com.github.braravex.aaproxycompanion.car

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.bt.MoshiHolder
import app.bt.Topic
import app.bt.TunnelService
import app.tracking.TrackingStore
import com.github.braravex.aaproxycompanion.car.model.WsOdometer
import com.github.braravex.aaproxycompanion.car.model.WsTyrePressures

/**
 * The trip computer's recorder. START (sent with startForegroundService) runs it in the foreground
 * and records the device's `speed` (mm/s), `odometer` and `tpms` topics into TrackingStore; STOP
 * ends the recording and the service; RESET clears the trip and keeps the tracking flag.
 */
class TrackingService : Service() {
    /**
     * Handles returned by addTopicCallback. A non-empty list means the callbacks are live, which
     * keeps a repeated START from registering them twice.
     */
    private val topics = ArrayList<Topic>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val store = TrackingStore(this)
        when (intent?.action) {
            START -> {
                val notifications = getSystemService(NotificationManager::class.java)!!
                notifications.createNotificationChannel(NotificationChannel("tracking", "Trip computer", NotificationManager.IMPORTANCE_LOW))
                // startForeground runs on every START, so a start through startForegroundService
                // always reaches the foreground call it requires.
                startForeground(
                    2,
                    NotificationCompat.Builder(this, "tracking").setContentTitle("Trip computer")
                        .setSmallIcon(android.R.drawable.ic_menu_mylocation).build(),
                )
                store.setTracking(true)
                if (topics.isEmpty()) {
                    val moshi = MoshiHolder.getMoshi()
                    // A non-numeric speed payload is dropped. The null arguments mark the fields
                    // this sample doesn't carry.
                    topics += TunnelService.addTopicCallback("speed") { _, payload -> payload.toIntOrNull()?.let { store.recordSample(it, null, null) } }
                    // runCatching turns a parse failure into null, so a malformed odometer or tpms
                    // message is skipped rather than thrown from the callback.
                    topics += TunnelService.addTopicCallback("odometer") { _, payload ->
                        runCatching { moshi.adapter(WsOdometer::class.java).fromJson(payload) }.getOrNull()?.let { store.recordSample(null, it, null) }
                    }
                    topics += TunnelService.addTopicCallback("tpms") { _, payload ->
                        runCatching { moshi.adapter(WsTyrePressures::class.java).fromJson(payload) }.getOrNull()?.let { store.recordSample(null, null, it) }
                    }
                }
            }

            STOP -> {
                store.setTracking(false)
                stopSelf()
            }

            RESET -> {
                // The flag is read before clear() wipes it and is then written back. When not
                // tracking, the service stops, so a RESET sent while idle doesn't leave it
                // running.
                val prefs = getSharedPreferences("tracking_store", Context.MODE_PRIVATE)
                val tracking = prefs.getBoolean("is_tracking", false)
                prefs.edit().clear().apply()
                store.setTracking(tracking)
                if (!tracking) stopSelf()
            }
        }
        // After the process is killed the service isn't recreated, so recording resumes only with
        // a new START.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        topics.forEach { TunnelService.removeTopicCallback(it) }
        super.onDestroy()
    }

    companion object {
        const val START = "com.github.example.aaproxycompanion.tracking.START"
        const val STOP = "com.github.example.aaproxycompanion.tracking.STOP"
        const val RESET = "com.github.example.aaproxycompanion.tracking.RESET"
    }
}
