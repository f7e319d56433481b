/*
 * Converts raw tunnel payloads into plugin data JSON and stores it on the surface through
 * putPluginData, which also bumps the surface's data version. The message type chosen at
 * registration decides how a payload is parsed. Any payload that cannot be parsed is dropped,
 * leaving the stored data unchanged.
 */
package app.compose

import app.bt.MoshiHolder
import app.parcel.PluginDataType
import com.github.braravex.aaproxycompanion.car.model.WsOdometer
import com.github.braravex.aaproxycompanion.car.model.WsTyrePressures
import com.github.braravex.aaproxycompanion.plugin.TpmsWheelData
import com.github.braravex.aaproxycompanion.plugin.VehicleOdometerData
import com.github.braravex.aaproxycompanion.plugin.VehicleSpeedData
import com.github.braravex.aaproxycompanion.plugin.VehicleTpmsData

/**
 * Forwards tunnel topic messages to the plugin data of [surface]:
 * 0 speed, 1 odometer, 2 tyre pressures, anything else is passed on unchanged.
 */
class VehicleDataHandler(
    private val surface: NavigationSurface,
    private val messageType: Int,
) : (String, String) -> Unit {
    /**
     * Type 3 and any other value store the payload under the topic name without parsing.
     */
    override fun invoke(topic: String, payload: String) {
        when (messageType) {
            // A non-integer payload is ignored; otherwise the value is divided by 1000, so 88000
            // becomes 88.0.
            0 -> payload.toIntOrNull()?.let { speed ->
                surface.putPluginData(
                    PluginDataType.VEHICLE_SPEED.key,
                    MoshiHolder.getMoshi().adapter(VehicleSpeedData::class.java).toJson(VehicleSpeedData(
                        speed / 1000.0f
                    ))
                )
            }
            1 -> {
                // Parse exceptions become null, so a bad payload is skipped rather than thrown.
                val odometer = try {
                    MoshiHolder.getMoshi().adapter(WsOdometer::class.java).fromJson(payload)
                } catch (e: Exception) {
                    null
                }
                odometer?.let {
                    // A missing trip value is sent as 0.
                    surface.putPluginData(
                        PluginDataType.VEHICLE_ODOMETER.key,
                        MoshiHolder.getMoshi().adapter(VehicleOdometerData::class.java).toJson(VehicleOdometerData(
                            it.kms.toFloat(),
                            it.trip_kms?.toFloat() ?: 0f
                        ))
                    )
                }
            }
            2 -> {
                val tpms = try {
                    MoshiHolder.getMoshi().adapter(WsTyrePressures::class.java).fromJson(payload)
                } catch (e: Exception) {
                    null
                }
                tpms?.let {
                    // Each pressure becomes one wheel entry with its second field left null.
                    val wheels = it.tire_pressures.map { pressure ->
                        TpmsWheelData(pressure.toFloat(), null)
                    }
                    // Fewer than four readings are dropped, while more than four are all kept.
                    if (wheels.size >= 4) {
                        surface.putPluginData(
                            PluginDataType.VEHICLE_TPMS.key,
                            MoshiHolder.getMoshi().adapter(VehicleTpmsData::class.java).toJson(VehicleTpmsData(wheels))
                        )
                    }
                }
            }
            else -> surface.putPluginData(topic, payload)
        }
    }
}
