/*
 * Forwards each broadcast to BluetoothService. It copies the action and the extras (an empty
 * Bundle when there are none) into an explicit intent and starts that service in the foreground.
 */
package com.github.braravex.aaproxycompanion.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.braravex.aaproxycompanion.process.BluetoothService

class BluetoothReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, BluetoothService::class.java)
        serviceIntent.putExtras(intent.extras ?: Bundle())
        serviceIntent.action = intent.action
        context.startForegroundService(serviceIntent)
    }
}
