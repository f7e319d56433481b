package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Parcelable, JSON-serializable holder of the system time.
 *
 * @param epochMillis Current epoch time in milliseconds.
 * @param formatted Formatted time string, or null.
 */
@JsonClass(generateAdapter = true)
public data class SystemTimeData(
  public val epochMillis: Long,
  public val formatted: String? = null,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes epochMillis before formatted; the CREATOR must read them in the same order.
    dest.writeLong(epochMillis)
    // writeString accepts null, so a missing formatted value survives the round trip.
    dest.writeString(formatted)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SystemTimeData> = parcelCreator { SystemTimeData(it.readLong(), it.readString()) }
  }
}
