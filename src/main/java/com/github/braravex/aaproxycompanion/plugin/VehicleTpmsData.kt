package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Tyre Pressure Monitoring System (TPMS) data snapshot.
 *
 * Carries one [TpmsWheelData] per wheel.
 *
 * @property tyres Per-wheel readings. Null if unavailable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleTpmsData(
    val tyres: List<TpmsWheelData>? = null,
) : Parcelable
