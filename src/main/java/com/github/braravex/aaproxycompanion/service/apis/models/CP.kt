/*
 * Holds three required strings, a, e and r, that Moshi converts to and from JSON through
 * CPJsonAdapter and that Android can pass between components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CP(
    val a: String,
    val e: String,
    val r: String,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, and a null string in the parcel
     * throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
        parcel.writeString(e)
        parcel.writeString(r)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CP> {
        override fun createFromParcel(parcel: Parcel): CP {
            return CP(parcel)
        }

        override fun newArray(size: Int): Array<CP?> {
            return arrayOfNulls(size)
        }
    }
}
