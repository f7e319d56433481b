package app.battery

import app.bt.MoshiHolder
import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.plugin.PluginJson
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import java.util.regex.Pattern
import s8.r_2
import Y7.p_2

internal suspend fun sendBatteryCoroutine(owner: BatteryViewModel): Any? {
    val service = TunnelService.instance
    val webApi = service.webApi
    val json = PluginJson
    val levelString: String = owner.levelInput.value.value as String
    // A null result means the text could not be read as a number, as with empty input.
    val parsed = p_2.W(levelString)
    // Unparsable input is sent as level 0.
    val level = parsed ?: 0f
    val adapter = MoshiHolder.moshi.a(BatteryData::class.java)
    val batteryData = BatteryData(level)
    // The level is sent as a JSON body built from BatteryData with the shared Moshi adapter.
    val jsonString = adapter.toJson(batteryData)
    val d: Pattern = r_2.d
    val body = m8.b_2.g(jsonString, o.d_2.f("application/json"))
    return webApi.setBattery(body)
}
