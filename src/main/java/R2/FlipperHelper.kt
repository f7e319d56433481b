/*
 * Initialises native libraries before fetching the Flipper client, registers the shared network
 * plugin, starts the client, and only then adds the interceptor to the caller's builder. The
 * interceptor therefore takes effect only on clients built from that builder after this call
 * returns.
 */
package R2

import android.content.Context
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.github.braravex.aaproxycompanion.AAProxyCompanionApplication
import com.facebook.soloader.SoLoader
import okhttp3.OkHttpClient

/**
 * Starts the Flipper client with the network plugin and adds its OkHttp interceptor to the app's
 * HTTP client settings. Does nothing unless enabled (R.bool.flipperEnabled), and only once.
 */
object FlipperHelper {
    private var installed = false

    fun install(context: Context, config: OkHttpClient.Builder, enabled: Boolean, interceptor: FlipperOkhttpInterceptor) {
        // Returns early when the caller passed false, when setup already ran, or when
        // FlipperUtils.shouldEnableFlipper rejects this context.
        if (!enabled || installed || !FlipperUtils.shouldEnableFlipper(context)) return
        // Set before any setup step, so a later call returns early even if this one throws
        // partway.
        installed = true
        SoLoader.init(context, false)
        val client = AndroidFlipperClient.getInstance(context)
        client.addPlugin(AAProxyCompanionApplication.networkPlugin)
        client.start()
        config.addNetworkInterceptor(interceptor)
    }
}
