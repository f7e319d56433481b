/*
 * Connects a PluginConnection to the given package and service, then reads the plugin manifest
 * only if the service binder is alive. Each declared vehicle data type registers a
 * VehicleDataHandler on the matching TunnelService topic, and each declared topic registers one
 * that passes payloads through. Any exception in these steps is caught and logged.
 */
package app.compose

import android.util.Log
import app.bt.TunnelService
import app.parcel.PluginDataType
import app.pluginhost.PluginConnection

internal suspend fun connectPlugin(
    surface: NavigationSurface,
    connection: PluginConnection,
    packageName: String,
    serviceName: String
) {
    runCatching {
        connection.connect(packageName, serviceName)
        val service = connection.service
        var alive = false
        if (service != null) {
            try {
                // An exception while checking the binder leaves alive false, so the plugin is
                // treated as dead.
                alive = service.asBinder().isBinderAlive
            } catch (e: Throwable) {
            }
        }
        val manifest = if (alive) connection.manifest else null
        manifest?.dataTypes?.forEach { data ->
            when (data.name) {
                PluginDataType.VEHICLE_SPEED.key -> {
                    TunnelService.instance.addTopicCallback("speed", VehicleDataHandler(surface, 0))
                }
                PluginDataType.VEHICLE_ODOMETER.key -> {
                    TunnelService.instance.addTopicCallback("odometer", VehicleDataHandler(surface, 1))
                }
                PluginDataType.VEHICLE_TPMS.key -> {
                    TunnelService.instance.addTopicCallback("tpms", VehicleDataHandler(surface, 2))
                }
            }
        }
        // Handlers of type 3 store each message unchanged under its topic name.
        manifest?.topics?.forEach { topic ->
            TunnelService.instance.addTopicCallback(topic, VehicleDataHandler(surface, 3))
        }
    }.onFailure { error ->
        Log.e("PLUGIN_SURFACE", "connect failed package=$packageName service=$serviceName", error)
    }
}
