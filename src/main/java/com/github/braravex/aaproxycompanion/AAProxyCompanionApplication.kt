package com.github.braravex.aaproxycompanion

import android.app.Application
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import okhttp3.OkHttpClient

class AAProxyCompanionApplication : Application() {
    /** The app's HTTP client settings; FlipperHelper adds its network interceptor here. */
    val appConfig = OkHttpClient.Builder()

    companion object {
        /** Flipper's network inspector, fed by the FlipperOkhttpInterceptor. */
        val networkPlugin = NetworkFlipperPlugin()
    }
}
