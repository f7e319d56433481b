/*
 * Holds the result of a device-listing call: a success flag, the device list, and optional stdout,
 * stderr and error text. It is read from JSON through its Moshi adapter and sent between Android
 * components as a Parcelable. The fields read in createFromParcel must follow the same order in
 * which writeToParcel wrote them.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BtDevicesResponse(
    val ok: Boolean,
    val devices: List<BtDeviceDto> = emptyList(),
    val stdout: String? = null,
    val stderr: String? = null,
    val error: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // ok is stored as the int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (ok) 1 else 0)
        // The count comes before the devices so the reader knows how many records follow. For
        // example, two devices are written as 2 and then two device records.
        parcel.writeInt(devices.size)
        for (d in devices) {
            d.writeToParcel(parcel, flags)
        }
        parcel.writeString(stdout)
        parcel.writeString(stderr)
        parcel.writeString(error)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BtDevicesResponse> {
        override fun createFromParcel(parcel: Parcel): BtDevicesResponse {
            val ok = parcel.readInt() != 0
            val size = parcel.readInt()
            val items = ArrayList<BtDeviceDto>(size)
            repeat(size) {
                // Each device is rebuilt with BtDeviceDto's own creator, in the order it was
                // written.
                items.add(parcelableCreator<BtDeviceDto>().createFromParcel(parcel))
            }
            // stdout, stderr and error come after the list, matching the write order, and a string
            // written as null reads back as null.
            return BtDevicesResponse(
                ok = ok,
                devices = items,
                stdout = parcel.readString(),
                stderr = parcel.readString(),
                error = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BtDevicesResponse?> = arrayOfNulls(size)
    }
}
