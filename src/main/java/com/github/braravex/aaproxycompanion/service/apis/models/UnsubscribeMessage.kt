/*
 * Carries an unsubscribe request for one topic, with type defaulting to "unsubscribe". It can be
 * written to and rebuilt from an Android Parcel.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeMessage(
    val type: String = "unsubscribe",
    val topic: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(topic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnsubscribeMessage> {
        override fun createFromParcel(parcel: Parcel): UnsubscribeMessage {
            // Strings are read back in the order writeToParcel wrote them, type then topic. A null
            // string from the parcel makes the !! throw.
            return UnsubscribeMessage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnsubscribeMessage?> {
            return arrayOfNulls(size)
        }
    }
}
