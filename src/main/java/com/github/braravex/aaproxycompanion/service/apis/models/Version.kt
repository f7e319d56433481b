/*
 * Carries a version string with optional board and model strings. The JSON adapter reads it, and
 * Android passes it between components as a Parcelable, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Version(
    val version: String,
    val board: String? = null,
    val model: String? = null,
) : Parcelable {
    override fun describeContents(): Int
        = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(board)
        dest.writeString(model)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = Creator()
    }

    class Creator: Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // Reads the fields back in the order they were written. The non-null assertion throws
            // if version was written as null, which the non-null property type rules out.
            return Version(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)

    }
}
