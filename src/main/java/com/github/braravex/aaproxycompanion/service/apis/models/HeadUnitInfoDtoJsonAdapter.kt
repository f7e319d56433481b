/*
 * Converts HeadUnitInfoDto to and from a JSON object with Moshi. Reading matches each key against
 * a fixed options list, decodes its value with one shared string adapter and marks in a bit mask
 * which of the eight properties appeared. If all eight appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, cached in a field
 * after the first lookup. Writing emits all eight keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class HeadUnitInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeadUnitInfoDto>() {

    // Cached synthetic defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<HeadUnitInfoDto>? = null

    /**
     * Each name's position here is the index selectName returns, so it must match the branch
     * numbers and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "make", "model", "year", "vehicleId",
        "headUnitMake", "headUnitModel",
        "headUnitSoftwareBuild", "headUnitSoftwareVersion"
    )

    /**
     * One adapter serves all eight properties, since all of them are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "make")

    override fun fromJson(reader: JsonReader): HeadUnitInfoDto {
        reader.beginObject()

        var make: String? = null
        var model: String? = null
        var year: String? = null
        var vehicleId: String? = null
        var headUnitMake: String? = null
        var headUnitModel: String? = null
        var headUnitSoftwareBuild: String? = null
        var headUnitSoftwareVersion: String? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask = -1

        // Bit n of mask is cleared when the key at options index n is read.
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. An unknown key gives -1, and
            // that key and its value are skipped.
            when (reader.selectName(options)) {
                0 -> { make = nullableStringAdapter.fromJson(reader); mask = mask and 0x01.inv() }
                1 -> { model = nullableStringAdapter.fromJson(reader); mask = mask and 0x02.inv() }
                2 -> { year = nullableStringAdapter.fromJson(reader); mask = mask and 0x04.inv() }
                3 -> { vehicleId = nullableStringAdapter.fromJson(reader); mask = mask and 0x08.inv() }
                4 -> { headUnitMake = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { headUnitModel = nullableStringAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { headUnitSoftwareBuild = nullableStringAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { headUnitSoftwareVersion = nullableStringAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }

        reader.endObject()

        // Clearing bits 0 to 7 of -1 leaves 0xFFFFFF00, which is -256, so this holds only when all
        // eight keys appeared. JSON with only "make" leaves mask at -2 and takes the else branch.
        if (mask == -256) {
            return HeadUnitInfoDto(
                make = make,
                model = model,
                year = year,
                vehicleId = vehicleId,
                headUnitMake = headUnitMake,
                headUnitModel = headUnitModel,
                headUnitSoftwareBuild = headUnitSoftwareBuild,
                headUnitSoftwareVersion = headUnitSoftwareVersion
            )
        } else {
            // Kotlin uses the default for each parameter whose mask bit is still set. With mask
            // -2, only make comes from the JSON and the other seven become null.
            val localConstructor: Constructor<HeadUnitInfoDto> = this.constructorRef
                ?: HeadUnitInfoDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                make, model, year, vehicleId,
                headUnitMake, headUnitModel,
                headUnitSoftwareBuild, headUnitSoftwareVersion,
                mask, null
            ) as HeadUnitInfoDto
        }
    }

    override fun toJson(writer: JsonWriter, value: HeadUnitInfoDto?) {
        // A null value throws instead of writing anything.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written one per property, in the same order as the options list.
        writer.name("make"); nullableStringAdapter.toJson(writer, value.make)
        writer.name("model"); nullableStringAdapter.toJson(writer, value.model)
        writer.name("year"); nullableStringAdapter.toJson(writer, value.year)
        writer.name("vehicleId"); nullableStringAdapter.toJson(writer, value.vehicleId)
        writer.name("headUnitMake"); nullableStringAdapter.toJson(writer, value.headUnitMake)
        writer.name("headUnitModel"); nullableStringAdapter.toJson(writer, value.headUnitModel)
        writer.name("headUnitSoftwareBuild"); nullableStringAdapter.toJson(writer, value.headUnitSoftwareBuild)
        writer.name("headUnitSoftwareVersion"); nullableStringAdapter.toJson(writer, value.headUnitSoftwareVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeadUnitInfoDto)"
}
