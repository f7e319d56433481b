/*
 * Names a screen with optional JSON parameters. screen must be non-null, while paramsJson may be
 * null and crosses a Parcel as a null string.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationEntry(val screen: String, val paramsJson: String? = null) : Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(screen)
        parcel.writeString(paramsJson)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Only screen is forced non-null on read, and a null paramsJson passes through unchanged.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationEntry> =
            parcelCreator { NavigationEntry(it.readString()!!, it.readString()) }
    }
}
