package com.github.braravex.aaproxycompanion.plugin


import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Kilometers and miles are stored independently; nothing here converts one to the other or checks
 * they agree.
 */
@JsonClass(generateAdapter = true)
data class VehicleRangeData(
    /** Estimated range in kilometers. */
    val estimatedKm: Float? = null,
    /** Estimated range in miles. */
    val estimatedMi: Float? = null,
) :
    Parcelable {
  /**
   * Kilometers first, then miles; the creator reads in this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    val km = estimatedKm
    // Null writes a single 0; a value writes 1 and then the float.
    if (km == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(km)
    }
    val mi = estimatedMi
    if (mi == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(mi)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VehicleRangeData> = parcelCreator { VehicleRangeData(it.readOptionalFloat(), it.readOptionalFloat()) }
  }
}
