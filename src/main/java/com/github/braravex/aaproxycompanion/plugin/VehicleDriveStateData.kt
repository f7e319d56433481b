/*
 * Holds an optional gear name and ignition and motion flags. It is serialized by a Moshi adapter
 * and passed as a Parcelable, and CREATOR reads gear, ignitionOn and moving in the order
 * writeToParcel writes them.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDriveStateData(
    /** Selected gear, or null when unknown. */
    val gear: String? = null,
    val ignitionOn: Boolean? = null,
    val moving: Boolean? = null,
) :
    Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcel.writeString accepts null itself, so gear needs no presence flag, unlike the two
    // booleans below.
    dest.writeString(gear)
    // Nullable booleans are preceded by a presence flag (0 = null, 1 = present).
    val value = ignitionOn
    if (value == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(if (value) 1 else 0)
    }
    val value1 = moving
    if (value1 == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(if (value1) 1 else 0)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleDriveStateData> = parcelCreator { VehicleDriveStateData(it.readString(), it.readOptionalBoolean(), it.readOptionalBoolean()) }
  }
}
