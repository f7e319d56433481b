/*
 * Converts NavigationStatusServiceDto to and from JSON with the keys minimumIntervalMs, type and
 * imageOptions, and hands the nested imageOptions object to the adapter Moshi returns for
 * NavigationImageOptionsDto, so parsing recurses into it. fromJson tracks in a three-bit mask
 * which keys appeared. It uses the direct constructor only when all were present; otherwise a
 * reflective constructor, looked up once and cached, applies defaults. toJson writes the keys in
 * the same order as the options table.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class NavigationStatusServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationStatusServiceDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("minimumIntervalMs", "type", "imageOptions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "minimumIntervalMs"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "type"
    )

    /**
     * Requested with no qualifier annotations, so the adapter this Moshi instance holds for
     * NavigationImageOptionsDto is used.
     */
    private val nullableNavigationImageOptionsDtoAdapter: JsonAdapter<NavigationImageOptionsDto?> =
        moshi.adapter<NavigationImageOptionsDto?>(
        NavigationImageOptionsDto::class.java, emptySet(), "imageOptions"
    )

    @Volatile
    private var constructorRef: Constructor<NavigationStatusServiceDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NavigationStatusServiceDto)"

    override fun fromJson(reader: JsonReader): NavigationStatusServiceDto {
        var minimumIntervalMs: Int? = null
        var type: String? = null
        var imageOptions: NavigationImageOptionsDto? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each recognized key clears its own bit, 1 for minimumIntervalMs, 2 for type and 4
            // for imageOptions; a repeated key clears the same bit again and keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minimumIntervalMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    imageOptions = nullableNavigationImageOptionsDtoAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // JSON with only type gives -1 and ~2, which is -3, so the reflective path runs and
        // minimumIntervalMs and imageOptions take their defaults.
        if (mask == -8) {
            return NavigationStatusServiceDto(
                minimumIntervalMs = minimumIntervalMs,
                type = type,
                imageOptions = imageOptions
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<NavigationStatusServiceDto> = this.constructorRef
                ?: NavigationStatusServiceDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, NavigationImageOptionsDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(minimumIntervalMs, type, imageOptions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NavigationStatusServiceDto?) {
        // A null value throws rather than writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumIntervalMs")
        nullableIntAdapter.toJson(writer, value_.minimumIntervalMs)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("imageOptions")
        nullableNavigationImageOptionsDtoAdapter.toJson(writer, value_.imageOptions)
        writer.endObject()
    }
}
