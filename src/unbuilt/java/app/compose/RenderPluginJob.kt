/*
 * Fills a produceState value with the plugin's render result for the current navigation state. The
 * value is cleared first, then a request holding size, density and plugin data is serialized to
 * JSON and passed to requestPluginRender.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.bt.MoshiHolder
import app.pluginhost.PluginConnection
import com.github.braravex.aaproxycompanion.plugin.NavigationState
import com.github.braravex.aaproxycompanion.plugin.PluginRenderRequest

internal suspend fun ProduceStateScope<String?>.renderPlugin(
    width: Int,
    height: Int,
    packageName: String,
    context: Context,
    connection: PluginConnection,
    serviceName: String,
    densityScale: Float,
    pluginData: Map<String, String>,
    navigationState: MutableState<NavigationState>,
    onPluginEvent: (String) -> Unit,
) {
    // Starts from null so that old output is cleared, and stays null when size or package make
    // rendering impossible.
    value = null
    if (width > 0 && height > 0 && !packageName.isBlank()) {
        val state = navigationState.value
        // the plugin never renders below 120 dpi
        val densityDpi = (context.resources.configuration.densityDpi * densityScale).toInt().coerceAtLeast(120)
        val request = PluginRenderRequest(
            state.screenId,
            state,
            pluginData,
            width = width,
            height = height,
            densityDpi = densityDpi,
        )
        val requestJson = MoshiHolder.getMoshi().adapter(PluginRenderRequest::class.java).toJson(request)
        value = requestPluginRender(connection, packageName, serviceName, requestJson, onPluginEvent)
    }
}
