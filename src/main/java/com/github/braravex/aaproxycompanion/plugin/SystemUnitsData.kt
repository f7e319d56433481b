package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Parcelable, JSON-serializable holder of the system measurement units.
 *
 * @param distanceUnit System distance unit.
 * @param speedUnit System speed unit.
 * @param pressureUnit System pressure unit.
 * @param temperatureUnit System temperature unit.
 */
@JsonClass(generateAdapter = true)
public data class SystemUnitsData(
  public val distanceUnit: String,
  public val speedUnit: String,
  public val pressureUnit: String,
  public val temperatureUnit: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // These four strings are written in declaration order; the CREATOR must read them back in
    // exactly this order.
    dest.writeString(distanceUnit)
    dest.writeString(speedUnit)
    dest.writeString(pressureUnit)
    // All four are non-null properties, so every written string is present.
    dest.writeString(temperatureUnit)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SystemUnitsData> = parcelCreator { SystemUnitsData(it.readString()!!, it.readString()!!, it.readString()!!, it.readString()!!) }
  }
}
