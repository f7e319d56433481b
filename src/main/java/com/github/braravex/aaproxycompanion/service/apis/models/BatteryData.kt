package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Class representing battery-related information.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BatteryData(
    /**
     * The current battery level as a percentage.
     */
    @Json(name = "battery_level_percentage")
    val batteryLevelPercentage: Float? = null,

    /**
     * The current battery level in Watt-hours (Wh).
     */
    @Json(name = "battery_level_wh")
    val batteryLevelWh: Long? = null,

    /**
     * The maximum battery capacity in Watt-hours (Wh).
     */
    @Json(name = "battery_capacity_wh")
    val batteryCapacityWh: Long? = null,

    /**
     * The reference air density.
     */
    @Json(name = "reference_air_density")
    val referenceAirDensity: Float? = null,

    /**
     * The external ambient temperature in degrees Celsius.
     */
    @Json(name = "external_temp_celsius")
    val externalTempCelsius: Float? = null
) : Parcelable
