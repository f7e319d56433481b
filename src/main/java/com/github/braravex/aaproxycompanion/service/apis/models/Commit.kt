/*
 * Holds a required commit sha and an optional url, converted to JSON by CommitJsonAdapter and
 * passed between Android components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Commit(val sha: String, val url: String?): Parcelable {
    /**
     * Reads in writeToParcel's order, where a null sha in the parcel throws but url may read back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sha)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "C(sha=$sha, url=$url)"

    companion object CREATOR : Parcelable.Creator<Commit> {
        override fun createFromParcel(parcel: Parcel): Commit {
            return Commit(parcel)
        }

        override fun newArray(size: Int): Array<Commit?> {
            return arrayOfNulls(size)
        }
    }
}
