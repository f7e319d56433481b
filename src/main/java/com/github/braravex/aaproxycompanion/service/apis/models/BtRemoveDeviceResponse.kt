/*
 * Holds the result of a device-removal call: a success flag, an optional mac, and optional stdout,
 * stderr and error text. It is parsed from JSON and passed between components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BtRemoveDeviceResponse(
    val ok: Boolean,
    val mac: String? = null,
    val stdout: String? = null,
    val stderr: String? = null,
    val error: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // ok is stored as the int 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (ok) 1 else 0)
        parcel.writeString(mac)
        parcel.writeString(stdout)
        parcel.writeString(stderr)
        parcel.writeString(error)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BtRemoveDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): BtRemoveDeviceResponse {
            // Kotlin evaluates named arguments in the order they are written, so this listing
            // order is the parcel read order and must match the writes above.
            return BtRemoveDeviceResponse(
                ok = parcel.readInt() != 0,
                mac = parcel.readString(),
                stdout = parcel.readString(),
                stderr = parcel.readString(),
                error = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BtRemoveDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
