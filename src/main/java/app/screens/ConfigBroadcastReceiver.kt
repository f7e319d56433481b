/*
 * Reacts to a config broadcast by starting an ACU check, running CheckJob on the IO dispatcher
 * when a live tunnel exists, and rebroadcasting CONFIG_CONNECTED, throttled by a shared timestamp.
 */
package app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bt.TunnelService
import app.compose.util.CheckJob
import app.compose.util.ComposeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfigBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val now = System.currentTimeMillis()
        // Ignore broadcasts arriving within five seconds of the last handled one.
        if (now - WifiReceiverRegistry.lastConnectedMillis < 5_000) return
        // The stamp is written before any work, so a call 4,999 ms after the last handled one
        // returns early while one at 5,000 ms proceeds.
        WifiReceiverRegistry.lastConnectedMillis = now

        val ws = GlobalScope
        ComposeUtils.launchAcuCheck(ws, context, false, null)
        if (TunnelService.hasLiveTunnel()) {
            ws.launch(Dispatchers.IO) { CheckJob().run() }
        }
        context.applicationContext.sendBroadcast(Intent("com.github.sampledev.aaproxycompanion.CONFIG_CONNECTED"))
    }
}
