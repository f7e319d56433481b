/*
 * Carries one theme string as JSON and through a Parcel; writeToParcel writes it and CREATOR reads
 * it back, where the !! throws if the parcel holds a null string.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Parcelable, JSON-serializable holder of the system theme.
 *
 * @param theme Current system theme.
 */
@JsonClass(generateAdapter = true)
public data class SystemThemeData(
  public val theme: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(theme)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SystemThemeData> = parcelCreator { SystemThemeData(it.readString()!!) }
  }
}
