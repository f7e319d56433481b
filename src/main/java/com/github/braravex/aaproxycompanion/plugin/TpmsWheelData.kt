package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Parcelable, JSON-serializable tire pressure monitoring values of one wheel.
 *
 * @param pressureKpa Tire pressure in kPa, or null when unknown.
 * @param tempC Tire temperature in Celsius, or null when unknown.
 */
@JsonClass(generateAdapter = true)
public data class TpmsWheelData(
  public val pressureKpa: Float? = null,
  public val tempC: Float? = null,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable Float gets a 1/0 presence flag first, so null is distinguishable from a real
    // 0.0 value.
    pressureKpa?.let {
      dest.writeInt(1)
      dest.writeFloat(it)
    } ?: dest.writeInt(0)
    tempC?.let {
      dest.writeInt(1)
      dest.writeFloat(it)
    } ?: dest.writeInt(0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<TpmsWheelData> = parcelCreator { TpmsWheelData(it.readOptionalFloat(), it.readOptionalFloat()) }
  }
}
