/*
 * Models one nested configuration section that Moshi parses from JSON and that Android components
 * pass to each other as a Parcelable. writeToParcel emits the fields in a fixed order. The CREATOR
 * reads them back in that same order, recursing into subsections and handing each map value to
 * ConfigValue's own parcel code, so a change to one side must be made on the other as well.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigValues(
    val title : String? = null,
    val values : Map<String, ConfigValue>? = null,
    val subsections : List<ConfigValues>? = null,
    val advanced : Boolean? = null,
    val requires : Any? = null,
    @Json(name = "collapsed_by_default") val collapsedByDefault : Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Each nullable field starts with a presence int: 0 means null and nothing follows, while
        // 1 is followed by the payload; an empty map writes 1 then 0 and is read back as an empty
        // map, not null.
        if (values == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(values.size)
            values.forEach { (k, v) -> dest.writeString(k); v.writeToParcel(dest, flags) }
        }
        if (subsections == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(subsections.size); subsections.forEach { it.writeToParcel(dest, flags) } }
        // A Boolean takes two ints, so advanced = false writes 1 then 0, while null writes a
        // single 0.
        if (advanced == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if(advanced) 1 else 0) }
        // requires goes through Parcel's generic writeValue, which records the value's type, and
        // is read back with readValue using this class's loader.
        dest.writeValue(requires)
        if (collapsedByDefault == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if(collapsedByDefault) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigValues> = object : Parcelable.Creator<ConfigValues> {
            override fun newArray(size: Int): Array<ConfigValues?> = arrayOfNulls(size)
            // Map keys are taken from the parcel as they are, without a null check
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ConfigValues = ConfigValues(
                parcel.readString(),
                if (parcel.readInt() == 0) null else LinkedHashMap<String?, ConfigValue>().also { m -> repeat(parcel.readInt()) { m[parcel.readString()] = parcelableCreator<ConfigValue>().createFromParcel(parcel) } } as Map<String, ConfigValue>,
                if (parcel.readInt() == 0) null else ArrayList<ConfigValues>().also { l -> repeat(parcel.readInt()) { l.add(CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readValue(ConfigValues::class.java.classLoader) as Any?,
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }
    }
}
