/*
 * Describes a release download entry that can be passed through Android Parcels. It writes its
 * five fields in a fixed order and reads them back in the same order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseAsset(
    val board: String,
    val url: String,
    val fileName: String,
    val size: Long?,
    val digest: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(board)
        dest.writeString(url)
        dest.writeString(fileName)
        // The nullable Long is preceded by a presence flag, 0 for null and 1 otherwise, because
        // writeLong takes a primitive long.
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size)
        }
        dest.writeString(digest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReleaseAsset> {
        override fun createFromParcel(parcel: Parcel): ReleaseAsset {
            // The !! reads throw if the parcel holds null where board, url or fileName belong.
            return ReleaseAsset(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReleaseAsset?> {
            return arrayOfNulls(size)
        }
    }
}
