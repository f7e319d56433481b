/*
 * Wraps a mutable list of ConfigValueFlat so Moshi can parse it and a Parcel can carry it; the
 * list is written as a presence flag, a count and then each element, and read back in that order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigValuesFlat (
    var titles : MutableList<ConfigValueFlat>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0 and is restored as an
        // empty ArrayList.
        if (titles == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(titles!!.size)
            titles!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigValuesFlat> {
            override fun newArray(size: Int): Array<ConfigValuesFlat?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ConfigValuesFlat = ConfigValuesFlat(
                if (parcel.readInt() == 0) null else ArrayList<ConfigValueFlat>().also { l -> repeat(parcel.readInt()) { l.add(parcelableCreator<ConfigValueFlat>().createFromParcel(parcel)) } }
            )
        }
    }
}
