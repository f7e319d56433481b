/*
 * Turns the typed battery level into a JSON request body for the web API's setBattery call: the
 * input is parsed as a Float, wrapped in BatteryData and serialized by the shared Moshi adapter.
 */
package app.battery

import app.bt.MoshiHolder
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.plugin.PluginJson
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun sendBatteryCoroutine(owner: BatteryViewModel): Any? {
    val service = TunnelService.instance
    val webApi = service.webApi
    val json = PluginJson
    // The cast throws unless levelInput holds a String.
    val levelString: String = owner.levelInput.value.value as String
    val parsed = levelString.toFloatOrNull()
    // Unparsable input is sent as level 0.
    val level = parsed ?: 0f
    val adapter = MoshiHolder.moshi.adapter(BatteryData::class.java)
    val batteryData = BatteryData(level)
    val jsonString = adapter.toJson(batteryData)
    val body = jsonString.toRequestBody("application/json".toMediaType())
    return webApi.setBattery(body)
}
