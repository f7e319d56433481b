/*
 * Carries a script event, a topic with a payload, where type defaults to "script_event". Moshi
 * serializes it to JSON, and it is Parcelable for Android. writeToParcel and createFromParcel must
 * keep the order type, topic, payload.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScriptEventMessage(
    val type: String = "script_event",
    val topic: String,
    val payload: String,
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(topic)
        dest.writeString(payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScriptEventMessage> = object : Parcelable.Creator<ScriptEventMessage> {
            // Each !! throws if a parcel holds a null string at that position; writeToParcel only
            // writes non-null strings, so parcels it produced always pass.
            override fun createFromParcel(source: Parcel): ScriptEventMessage = ScriptEventMessage(
                type = source.readString()!!,
                topic = source.readString()!!,
                payload = source.readString()!!,
            )
            override fun newArray(size: Int): Array<ScriptEventMessage?> = arrayOfNulls(size)
        }
    }
}
