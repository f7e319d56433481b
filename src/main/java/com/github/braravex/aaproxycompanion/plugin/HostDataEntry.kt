/*
 * Holds a key string and a json string, both non-null. They are parceled as key, then json, and
 * CREATOR reads them back in that order.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostDataEntry(val key: String, val json: String) : Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(json)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostDataEntry> =
            parcelCreator { HostDataEntry(it.readString()!!, it.readString()!!) }
    }
}
