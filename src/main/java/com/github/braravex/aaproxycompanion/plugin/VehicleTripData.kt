package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Trip data snapshot.
 *
 * @property tripKm Distance in km. Null if unavailable.
 * @property tripDurationSec Elapsed time in seconds.
 * @property averageSpeedKph Average speed in km/h. Null if unavailable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleTripData(
    val tripKm: Float? = null,
    val tripDurationSec: Long? = null,
    val averageSpeedKph: Float? = null
) : Parcelable
