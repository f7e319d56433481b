/*
 * Holds a uuid, a topic and a payload, all non-null strings. They are written to a Parcel in that
 * order, and CREATOR reads them back the same way. A null read from the parcel throws at the !!
 * checks.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTopicData(val uuid: String, val topic: String, val payload: String) :
    android.os.Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(topic)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTopicData> =
            parcelCreator { EventTopicData(it.readString()!!, it.readString()!!, it.readString()!!) }
    }
}
