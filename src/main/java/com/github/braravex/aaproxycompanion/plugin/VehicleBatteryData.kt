/*
 * Holds an optional battery charge percentage, energy in kWh and charging flag. A Moshi-generated
 * adapter serializes it to JSON, and it also travels between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order: percent, energy, then
 * charging.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleBatteryData(
    val batteryPercent: Float? = null,
    /** Battery energy in kWh. */
    val batteryKwh: Float? = null,
    val charging: Boolean? = null,
) :
    Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    val percent = batteryPercent
    // The local copy lets the smart cast to Float work. A value of 80f writes int 1 and then float
    // 80.0, while null writes only int 0, so the parcel's size depends on which fields are set.
    if (percent == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(percent)
    }
    val kwh = batteryKwh
    if (kwh == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeFloat(kwh)
    }
    val value = charging
    if (value == null) dest.writeInt(0) else {
      dest.writeInt(1)
      // After the presence flag, a Boolean is stored as int 1 for true and 0 for false.
      dest.writeInt(if (value) 1 else 0)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleBatteryData> = parcelCreator { VehicleBatteryData(it.readOptionalFloat(), it.readOptionalFloat(), it.readOptionalBoolean()) }
  }
}
