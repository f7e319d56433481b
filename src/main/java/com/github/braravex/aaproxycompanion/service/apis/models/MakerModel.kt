/*
 * Holds a single required name and supports both Moshi JSON through its generated adapter and
 * Android Parcel transfer, where name is the only value written.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakerModel(
    val name: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MakerModel> {
        override fun createFromParcel(parcel: Parcel): MakerModel {
            // Reads back the one string that writeToParcel writes; a null there fails on the !!
            // check.
            return MakerModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MakerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
