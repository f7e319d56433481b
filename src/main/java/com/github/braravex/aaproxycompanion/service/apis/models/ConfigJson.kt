/*
 * Wraps an optional list of ConfigValues titles so it can be read from JSON by
 * ConfigJsonJsonAdapter and passed between Android components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigJson(
  val titles: List<ConfigValues>? = null
): Parcelable {
  // A presence flag, then the size and each entry
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) {
      null
    } else {
      val size = parcel.readInt()
      val list = ArrayList<ConfigValues>(size)
      for (i in 0 until size) {
        list.add(ConfigValues.CREATOR.createFromParcel(parcel))
      }
      list
    }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The local copy lets the compiler smart-cast titles to non-null in the else branch.
    val titles = titles
    if (titles == null) {
      parcel.writeInt(0)
    } else {
      // A titles list of two entries writes 1, 2, then both entries, while an empty list writes 1,
      // 0 and reads back as an empty list, not null.
      parcel.writeInt(1)
      parcel.writeInt(titles.size)
      for (values in titles) {
        values.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ConfigJson> {
    override fun createFromParcel(parcel: Parcel): ConfigJson {
      return ConfigJson(parcel)
    }

    override fun newArray(size: Int): Array<ConfigJson?> {
      return arrayOfNulls(size)
    }
  }
}
