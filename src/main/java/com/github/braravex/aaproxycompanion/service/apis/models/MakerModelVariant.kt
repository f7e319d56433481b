/*
 * Wraps one name string, marked for a generated Moshi adapter and made Parcelable by writing that
 * string alone and reading it back from the same position.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakerModelVariant(
    val name: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MakerModelVariant> {
        override fun createFromParcel(parcel: Parcel): MakerModelVariant {
            // readString()!! throws if the parcel holds null, so every MakerModelVariant created
            // here has a non-null name.
            return MakerModelVariant(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MakerModelVariant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
