/*
 * Carries a subscription request: a type that defaults to "subscribe" and a required topic. It can
 * be read from JSON with Moshi and passed between Android components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeMessage(val type: String = "subscribe", val topic: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(topic)
    }

    class Creator : Parcelable.Creator<SubscribeMessage> {
        override fun createFromParcel(parcel: Parcel): SubscribeMessage {
            // Reads the two strings in the order writeToParcel wrote them, type then topic; !!
            // throws if either comes back null.
            return SubscribeMessage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubscribeMessage?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeMessage> = Creator()
    }
}
