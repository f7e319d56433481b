/*
 * Carries a uuid and topic pair across an Android Parcel, or as JSON through the matching
 * generated Moshi adapter.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSubscribeTopicResultdata(val uuid: String, val topic: String) :
    android.os.Parcelable {
    /**
     * The write order here must match the order in which CREATOR reads the strings back.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(topic)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventSubscribeTopicResultdata> =
            parcelCreator { EventSubscribeTopicResultdata(it.readString()!!, it.readString()!!) }
    }
}
