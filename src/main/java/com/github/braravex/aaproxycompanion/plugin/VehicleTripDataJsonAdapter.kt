/*
 * Converts VehicleTripData to and from a JSON object with the keys tripKm, tripDurationSec and
 * averageSpeedKph. Two Floats go through a shared nullable Float adapter, and one Long goes
 * through a nullable Long adapter. fromJson clears bit i of a mask when the key at index i in
 * options is read. With all three bits cleared, it calls the plain constructor. Otherwise it
 * passes the mask to the cached default-argument constructor, which fills each absent property
 * with null. toJson writes all three keys in declaration order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleTripDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleTripData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tripKm", "tripDurationSec",
            "averageSpeedKph")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "tripKm")

    /**
     * tripDurationSec is the only Long property, so it has its own adapter, while tripKm and
     * averageSpeedKph share the Float one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "tripDurationSec")

    @Volatile
    private var constructorRef: Constructor<VehicleTripData>? = null

    override fun fromJson(reader: JsonReader): VehicleTripData {
        var tripKm: Float? = null
        var tripDurationSec: Long? = null
        var averageSpeedKph: Float? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and clearing its bit
            // again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    tripKm = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    tripDurationSec = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    averageSpeedKph = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is binary ...11111000, with all three bits cleared. Example: {"tripKm":1.5} leaves
        // the mask at -2. Bits 1 and 2 are still set, so the default constructor gives
        // tripDurationSec and averageSpeedKph null.
        if (mask0 == -8) {
            return VehicleTripData(
                tripKm = tripKm,
                tripDurationSec = tripDurationSec,
                averageSpeedKph = averageSpeedKph,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<VehicleTripData> = this.constructorRef
            ?: VehicleTripData::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                    Long::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(tripKm, tripDurationSec, averageSpeedKph, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VehicleTripData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, so the output always has all three
        // keys.
        writer.beginObject()
        writer.name("tripKm")
        nullableFloatAdapter.toJson(writer, value_.tripKm)
        writer.name("tripDurationSec")
        nullableLongAdapter.toJson(writer, value_.tripDurationSec)
        writer.name("averageSpeedKph")
        nullableFloatAdapter.toJson(writer, value_.averageSpeedKph)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("VehicleTripData").append(')')
        }
}
