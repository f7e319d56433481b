package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Speed data snapshot.
 *
 * @property speedKph Speed in km/h. Null if unavailable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleSpeedData(
    val speedKph: Float? = null
) : Parcelable
