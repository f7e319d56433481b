/*
 * Wraps a JSON string together with a timestamp and an integer version. On a Parcel the order is
 * version, timestamp, dataJson, and CREATOR must mirror it.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcelable


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEnvelope(val timestamp: Long, val version: Int, val dataJson: String) :
    android.os.Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeLong(timestamp)
        parcel.writeString(dataJson)
    }

    override fun describeContents(): Int = 0

    // Hash and text list version before timestamp, unlike the constructor order
    override fun hashCode(): Int =
        (version.hashCode() * 31 + timestamp.hashCode()) * 31 + dataJson.hashCode()

    override fun toString(): String =
        "JsonEnvelope(version=$version, timestamp=$timestamp, dataJson=$dataJson)"

    companion object {
        /**
         * CREATOR reads the int first and keeps it as version while it reads the long. It then
         * passes both in constructor order.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JsonEnvelope> =
            parcelCreator { p -> p.readInt().let { version -> JsonEnvelope(p.readLong(), version, p.readString()!!) } }
    }
}
