package app.compose

import app.pluginhost.PluginConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Binds to the plugin service off the main thread.
internal suspend fun launchPluginConnection(
    surface: NavigationSurface,
    connection: PluginConnection,
    packageName: String,
    serviceName: String
) {
    // Suspends until connectPlugin has finished on the IO pool.
    withContext(Dispatchers.IO) {
        connectPlugin(surface, connection, packageName, serviceName)
    }
}
