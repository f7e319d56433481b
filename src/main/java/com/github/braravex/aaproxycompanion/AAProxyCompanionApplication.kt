/*
 * Sets up the tunnel to aa-proxy for the whole process. onCreate hands TunnelService the
 * application context and an IO scope, applies the direct-connection settings, registers the Wi-Fi
 * receiver and finally starts the tunnel.
 */
package com.github.braravex.aaproxycompanion

import android.app.Application
import app.bt.TunnelService
import app.screens.WifiReceiverRegistry
import app.settings2.SettingsStore
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

class AAProxyCompanionApplication : Application() {
    /** The app's HTTP client settings; FlipperHelper adds its network interceptor here. */
    val appConfig = OkHttpClient.Builder()

    /**
     * Starts the link to aa-proxy once per process; a direct connection goes to the address in the
     * settings instead of the reverse tunnels. Each new tunnel from the device (WIFI_CONNECTED)
     * sets its time, runs the certificate check and tells the config screen (ConfigBroadcastReceiver).
     */
    override fun onCreate() {
        super.onCreate()
        TunnelService.context = this
        // SupervisorJob keeps one failing coroutine in this shared scope from cancelling the
        // others.
        TunnelService.scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // toBoolean gives true only for "true" in any case, so a missing or other value leaves the
        // tunnels in use.
        TunnelService.bypassed = SettingsStore.get(this, SETTINGS_KEYS.DIRECT_CONNECTION).toBoolean()
        // A missing or blank address keeps serverHost's existing value.
        SettingsStore.get(this, SETTINGS_KEYS.DIRECT_CONNECTION_IP)?.takeIf { it.isNotBlank() }?.let { TunnelService.serverHost = it }
        WifiReceiverRegistry.register(this)
        // Start runs after every field above is set, with the host the settings may have replaced.
        TunnelService.start(TunnelService.serverHost)
    }

    companion object {
        /** Flipper's network inspector, fed by the FlipperOkhttpInterceptor. */
        val networkPlugin = NetworkFlipperPlugin()
    }
}
