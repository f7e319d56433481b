/*
 * Describes one media tap endpoint as read from JSON, with a derived title and kind checks. It can
 * be passed between Android components as a Parcelable whose write order and read order mirror
 * each other.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaTapEndpoint(
    @Json(name = "endpoint_id")
    val endpointId: String,
    @Json(name = "inject_display_id")
    val injectDisplayId: String? = null,
    val label: String,
    val kind: String,
    @Json(name = "display_type")
    val displayType: String? = null,
    @Json(name = "audio_stream_type")
    val audioStreamType: String? = null,
    val port: Int,
    @Json(name = "direct_port")
    val directPort: Int
) : Parcelable {
    /**
     * Uses injectDisplayId, then audioStreamType, as a suffix, and treats a blank value as absent.
     * Example: label "Cam" with injectDisplayId "2" gives "Cam (2)".
     */
    val displayTitle: String
        get() = when {
            !injectDisplayId.isNullOrBlank() -> "$label ($injectDisplayId)"
            !audioStreamType.isNullOrBlank() -> "$label ($audioStreamType)"
            else -> label
        }

    /**
     * The prefix checks are case-sensitive, so a kind of "Video" matches neither isVideo nor
     * isAudio.
     */
    val isVideo: Boolean
        get() = kind.startsWith("video")

    val isAudio: Boolean
        get() = kind.startsWith("audio")

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel exactly; reordering either side shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endpointId)
        dest.writeString(injectDisplayId)
        dest.writeString(label)
        dest.writeString(kind)
        dest.writeString(displayType)
        dest.writeString(audioStreamType)
        dest.writeInt(port)
        dest.writeInt(directPort)
    }

    class Creator : Parcelable.Creator<MediaTapEndpoint> {
        /**
         * The !! calls throw if a required string reads back as null, which cannot happen for a
         * parcel written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MediaTapEndpoint = MediaTapEndpoint(
            endpointId = parcel.readString()!!,
            injectDisplayId = parcel.readString(),
            label = parcel.readString()!!,
            kind = parcel.readString()!!,
            displayType = parcel.readString(),
            audioStreamType = parcel.readString(),
            port = parcel.readInt(),
            directPort = parcel.readInt()
        )

        override fun newArray(size: Int): Array<MediaTapEndpoint?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaTapEndpoint> = Creator()
    }
}
