/*
 * Converts RangeDto to and from JSON with Moshi, using one nullable Int adapter for both min and
 * max. fromJson clears bit 0 or 1 of a mask as each key is read and skips unknown keys. It builds
 * through the plain constructor only when both keys appeared. Otherwise it uses a defaults
 * constructor looked up by reflection and cached.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RangeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RangeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "min")

    @Volatile
    private var constructorRef: Constructor<RangeDto>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("RangeDto").append(')') }

    override fun fromJson(reader: JsonReader): RangeDto {
        var min: Int? = null
        var max: Int? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    min = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    max = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }
            }
        }
        reader.endObject()
        // ~0 shl 2 has bits 0 and 1 clear. Example: {"min": 5} clears only bit 0, so the mask
        // differs and the defaults constructor runs, with max taking its declared default. Because
        // RangeDto declares null for both bounds, the two branches give the same result.
        if (mask == (0.inv() shl (2))) {
            return RangeDto(
                min = min,
                max = max
            )
        } else {
            val localConstructor: Constructor<RangeDto> = constructorRef ?:
            RangeDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            return localConstructor.newInstance(
                min,
                max,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RangeDto?) {
        // Both keys are written even when null, subject to the writer's serializeNulls setting. A
        // null RangeDto itself is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.max)
        writer.endObject()
    }
}
