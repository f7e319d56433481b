/*
 * Converts VehicleSpeedData to and from a JSON object with one key, speedKph, whose value passes
 * through Moshi's nullable Float adapter. fromJson reads the object, records in a bit mask whether
 * speedKph appeared, and then builds the result. If the key was present, it uses the ordinary
 * constructor. If not, it uses the Kotlin default-argument constructor, which it finds once by
 * reflection and caches. toJson always writes the key, even when the speed is null.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleSpeedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleSpeedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("speedKph")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "speedKph")

    /**
     * Filled on the first fromJson call that needs it. If two threads race, both look the
     * constructor up, and either stored reference works.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleSpeedData>? = null

    override fun fromJson(reader: JsonReader): VehicleSpeedData {
        var speedKph: Float? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves it unread, so skipName
            // and skipValue must both run; unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    speedKph = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when speedKph is read, bit 0 is cleared and -1 becomes -2. For {} the mask
        // stays -1 and the default path yields speedKph = null.
        if (mask0 == -2) {
            return VehicleSpeedData(
                speedKph = speedKph,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<VehicleSpeedData> = this.constructorRef
            ?: VehicleSpeedData::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(speedKph, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VehicleSpeedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speedKph")
        nullableFloatAdapter.toJson(writer, value_.speedKph)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("VehicleSpeedData").append(')')
        }
}
