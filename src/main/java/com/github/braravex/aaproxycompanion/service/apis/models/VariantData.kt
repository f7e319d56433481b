/*
 * Holds a named variant with two float values, maxRegenWh and cd. All three are required, and the
 * variant can travel as JSON or through an Android Parcel.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantData(
    val name: String,
    val maxRegenWh: Float,
    val cd: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeFloat(maxRegenWh)
        parcel.writeFloat(cd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantData> {
        override fun createFromParcel(parcel: Parcel): VariantData {
            // Values are read back in the write order name, maxRegenWh, cd. Changing one order
            // without the other would swap the two floats or misread the string.
            return VariantData(parcel.readString()!!, parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<VariantData?> {
            return arrayOfNulls(size)
        }
    }
}
