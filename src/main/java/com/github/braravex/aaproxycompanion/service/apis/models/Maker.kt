/*
 * Carries one non-null name, read from JSON by a Moshi-generated adapter and passed through
 * Android Parcels by writing and reading only that string.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Maker(
    val name: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Maker> {
        override fun createFromParcel(parcel: Parcel): Maker {
            // The !! throws if the parcel holds a null string at this position.
            return Maker(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Maker?> {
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
