package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Temperature data snapshot.
 * Values are in Celsius.
 *
 * @property interiorC Interior temperature in Celsius (null = unavailable)
 * @property exteriorC Exterior temperature in Celsius (null = unavailable)
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleTemperatureData(
    val interiorC: Float? = null,
    val exteriorC: Float? = null
) : Parcelable
