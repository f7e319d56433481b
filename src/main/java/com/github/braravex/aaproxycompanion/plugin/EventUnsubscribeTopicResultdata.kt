/*
 * Pairs a uuid with a topic as two non-null strings. They cross a Parcel in uuid, topic order and
 * map to JSON through the matching generated adapter.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventUnsubscribeTopicResultdata(val uuid: String, val topic: String) :
    android.os.Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(topic)
    }

    /**
     * Zero flags that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUnsubscribeTopicResultdata> =
            parcelCreator { EventUnsubscribeTopicResultdata(it.readString()!!, it.readString()!!) }
    }
}
