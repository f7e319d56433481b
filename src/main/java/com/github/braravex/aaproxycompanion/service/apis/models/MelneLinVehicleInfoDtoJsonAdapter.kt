/*
 * Converts MelneLinVehicleInfoDto to and from one JSON object with ten string keys. fromJson
 * passes each matched key's value to a shared string adapter and clears that key's bit in a mask.
 * The mask then decides between the plain constructor and the cached Kotlin defaults constructor.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MelneLinVehicleInfoDto by hand, tracking which keys were present so that absent
 * ones take the constructor defaults.
 */
class MelneLinVehicleInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MelneLinVehicleInfoDto>() {

    /**
     * Position in this list is the index selectName returns, and it is also the mask bit cleared
     * in fromJson (1 shl index), so the two must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("make", "model", "year", "vehicle_id_hash",
            "display_name", "driver_position", "head_unit_make", "head_unit_model",
            "head_unit_software_build", "head_unit_software_version")

    /**
     * One adapter serves all ten properties and maps JSON null to Kotlin null; "make" only labels
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "make")

    /**
     * Filled on first defaults lookup; concurrent first calls may each repeat the lookup before
     * one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MelneLinVehicleInfoDto>? = null

    override fun fromJson(reader: JsonReader): MelneLinVehicleInfoDto {
        var make: String? = null
        var model: String? = null
        var year: String? = null
        var vehicleIdHash: String? = null
        var displayName: String? = null
        var driverPosition: String? = null
        var headUnitMake: String? = null
        var headUnitModel: String? = null
        var headUnitSoftwareBuild: String? = null
        var headUnitSoftwareVersion: String? = null
        // All bits start set and reading key i clears bit i. With only make and year present: -1
        // and not 1 and not 4 = -6, leaving bits 1 and 3 to 9 marking absent keys.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key overwrites, and a JSON
            // null still counts as present.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> make = nullableStringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> model = nullableStringAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                2 -> year = nullableStringAdapter.fromJson(reader).also { mask = mask and 4.inv() }
                3 -> vehicleIdHash = nullableStringAdapter.fromJson(reader).also { mask = mask and 8.inv() }
                4 -> displayName = nullableStringAdapter.fromJson(reader).also { mask = mask and 16.inv() }
                5 -> driverPosition = nullableStringAdapter.fromJson(reader).also { mask = mask and 32.inv() }
                6 -> headUnitMake = nullableStringAdapter.fromJson(reader).also { mask = mask and 64.inv() }
                7 -> headUnitModel = nullableStringAdapter.fromJson(reader).also { mask = mask and 128.inv() }
                8 -> headUnitSoftwareBuild = nullableStringAdapter.fromJson(reader).also { mask = mask and 256.inv() }
                9 -> headUnitSoftwareVersion = nullableStringAdapter.fromJson(reader).also { mask = mask and 512.inv() }
            }
        }
        reader.endObject()
        // All ten fields were read; otherwise the defaults constructor fills in the missing ones
        if (mask == -1024) {
            // -1 with bits 0 to 9 cleared is -1024, meaning every key was seen.
            return MelneLinVehicleInfoDto(make, model, year, vehicleIdHash, displayName, driverPosition, headUnitMake, headUnitModel, headUnitSoftwareBuild, headUnitSoftwareVersion)
        } else {
            // Set bits in the Int pick declared defaults; the trailing DefaultConstructorMarker
            // parameter belongs to Kotlin's synthetic defaults constructor.
            val cstr = constructorRef ?: MelneLinVehicleInfoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Every default is null, so an absent key and an explicit JSON null give the same
            // property value.
            return cstr.newInstance(make, model, year, vehicleIdHash, displayName, driverPosition, headUnitMake, headUnitModel, headUnitSoftwareBuild, headUnitSoftwareVersion, mask, null)
        }
    }

    /**
     * Keys go out in fixed order; null properties reach the writer as JSON null, which it may drop
     * unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: MelneLinVehicleInfoDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("make"); nullableStringAdapter.toJson(writer, value.make)
        writer.name("model"); nullableStringAdapter.toJson(writer, value.model)
        writer.name("year"); nullableStringAdapter.toJson(writer, value.year)
        writer.name("vehicle_id_hash"); nullableStringAdapter.toJson(writer, value.vehicleIdHash)
        writer.name("display_name"); nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("driver_position"); nullableStringAdapter.toJson(writer, value.driverPosition)
        writer.name("head_unit_make"); nullableStringAdapter.toJson(writer, value.headUnitMake)
        writer.name("head_unit_model"); nullableStringAdapter.toJson(writer, value.headUnitModel)
        writer.name("head_unit_software_build"); nullableStringAdapter.toJson(writer, value.headUnitSoftwareBuild)
        writer.name("head_unit_software_version"); nullableStringAdapter.toJson(writer, value.headUnitSoftwareVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelneLinVehicleInfoDto)"
}
