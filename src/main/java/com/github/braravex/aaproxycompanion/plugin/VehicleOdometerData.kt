package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable


import com.squareup.moshi.JsonClass

/**
 * Both readings are nullable so an unreported odometer stays distinct from zero kilometers.
 */
@JsonClass(generateAdapter = true)
data class VehicleOdometerData(
    /** Total odometer reading in kilometers. */
    val totalKm: Float? = null,
    /** Trip meter reading in kilometers. */
    val tripKm: Float? = null,
) :
    Parcelable {
  /**
   * Total comes before trip; the creator must read in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    val total = totalKm
    // Null takes one int, a present value takes the flag 1 followed by the float.
    if (total == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(total)
    }
    val trip = tripKm
    if (trip == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(trip)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleOdometerData> = parcelCreator { VehicleOdometerData(it.readOptionalFloat(), it.readOptionalFloat()) }
  }
}
