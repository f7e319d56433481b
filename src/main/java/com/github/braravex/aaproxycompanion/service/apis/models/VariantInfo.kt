/*
 * Carries one variant's identifiers, names, three float values and a Float-to-Int map, and lets
 * them travel both as JSON through Moshi and inside an Android Parcel. writeToParcel and
 * Creator.createFromParcel form a pair that must handle the fields in exactly the same order and
 * types, because a Parcel holds no field names.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.LinkedHashMap

@JsonClass(generateAdapter=true)
data class VariantInfo(
    val deviceId: String,
    val makerId: Int,
    val maker: String,
    val modelId: Int,
    val model: String,
    val nameId: Int,
    val name: String,
    val mrwh: Float,
    val cd: Float,
    val l: Float,
    val aH: Map<Float, Int>,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeInt(makerId)
        dest.writeString(maker)
        dest.writeInt(modelId)
        dest.writeString(model)
        dest.writeInt(nameId)
        dest.writeString(name)
        dest.writeFloat(mrwh)
        dest.writeFloat(cd)
        dest.writeFloat(l)
        // The map goes out as its size followed by alternating keys and values; for {1.5→3, 2.0→7}
        // that is 2, 1.5f, 3, 2.0f, 7, which the Creator reads back in the same sequence.
        dest.writeInt(aH.size)
        for((k, v) in aH) {
            dest.writeFloat(k)
            dest.writeInt(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantInfo> = Creator()
    }

    class Creator : Parcelable.Creator<VariantInfo> {
        override fun createFromParcel(parcel: Parcel): VariantInfo {
            // The !! reads depend on writeToParcel writing only non-null strings; a null string
            // read here throws NullPointerException.
            return VariantInfo(
                deviceId = parcel.readString()!!,
                makerId = parcel.readInt(),
                maker = parcel.readString()!!,
                modelId = parcel.readInt(),
                model = parcel.readString()!!,
                nameId = parcel.readInt(),
                name = parcel.readString()!!,
                mrwh = parcel.readFloat(),
                cd = parcel.readFloat(),
                l = parcel.readFloat(),
                aH = parcel.readInt().let { size ->
                    LinkedHashMap<Float, Int>(size).apply {
                        // A LinkedHashMap presized to the count keeps the entries in the order
                        // they were written.
                        repeat(size) {
                            this[parcel.readFloat()] = parcel.readInt()
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VariantInfo?> {
            return arrayOfNulls(size)
        }
    }

}
