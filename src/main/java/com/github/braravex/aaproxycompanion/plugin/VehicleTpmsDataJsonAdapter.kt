/*
 * Converts VehicleTpmsData to and from a JSON object whose single key, tyres, holds an array of
 * TpmsWheelData. The list adapter is requested from Moshi with the full parameterized type, so
 * each array element is decoded as TpmsWheelData. fromJson tracks with a one-bit mask whether
 * tyres was present. It then chooses between the plain constructor and the cached default-argument
 * constructor, which leaves tyres null. toJson writes tyres even when it is null.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleTpmsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleTpmsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tyres")

    /**
     * The parameterized type List<TpmsWheelData> is needed because List::class.java alone carries
     * no element type for Moshi to pick an element adapter from.
     */
    private val nullableListOfTpmsWheelDataAdapter: JsonAdapter<List<TpmsWheelData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TpmsWheelData::class.java), emptySet(),
            "tyres")

    @Volatile
    private var constructorRef: Constructor<VehicleTpmsData>? = null

    override fun fromJson(reader: JsonReader): VehicleTpmsData {
        var tyres: List<TpmsWheelData>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tyres = nullableListOfTpmsWheelDataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit "tyres": null still clears bit 0, giving -2 and the plain constructor with
        // tyres = null; only a missing key takes the default path.
        if (mask0 == -2) {
            return VehicleTpmsData(
                tyres = tyres,
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<VehicleTpmsData> = this.constructorRef
            ?: VehicleTpmsData::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(tyres, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VehicleTpmsData?) {
        // This adapter writes only non-null values; nullSafe() wraps it so that nulls are handled
        // before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tyres")
        nullableListOfTpmsWheelDataAdapter.toJson(writer, value_.tyres)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("VehicleTpmsData").append(')')
        }
}
