/*
 * Converts VehicleTemperatureData to and from a JSON object with the keys interiorC and exteriorC,
 * both read and written as nullable Floats. fromJson walks the object's keys and clears one mask
 * bit per key it finds. If both keys were seen, it calls the plain constructor. Otherwise it calls
 * the cached default-argument constructor, which substitutes null for each key that never
 * appeared. toJson writes both keys in a fixed order, nulls included.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleTemperatureDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleTemperatureData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interiorC", "exteriorC")

    /**
     * A single Float adapter serves both properties because they have the same type.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "interiorC")

    @Volatile
    private var constructorRef: Constructor<VehicleTemperatureData>? = null

    override fun fromJson(reader: JsonReader): VehicleTemperatureData {
        var interiorC: Float? = null
        var exteriorC: Float? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1 and fall to the else branch, so extra keys in the JSON
            // are skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> {
                    interiorC = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    exteriorC = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is binary ...11111100, meaning bits 0 and 1 are both cleared and both keys appeared.
        // If only exteriorC arrived, the mask is -2, and the default constructor sees bit 0 still
        // set and gives interiorC its null default.
        if (mask0 == -4) {
            return VehicleTemperatureData(
                interiorC = interiorC,
                exteriorC = exteriorC,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<VehicleTemperatureData> = this.constructorRef
            ?: VehicleTemperatureData::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                    Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(interiorC, exteriorC, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VehicleTemperatureData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interiorC")
        nullableFloatAdapter.toJson(writer, value_.interiorC)
        writer.name("exteriorC")
        nullableFloatAdapter.toJson(writer, value_.exteriorC)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 characters of prefix, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("VehicleTemperatureData").append(')')
        }
}
