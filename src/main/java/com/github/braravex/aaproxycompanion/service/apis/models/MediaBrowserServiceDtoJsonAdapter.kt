/*
 * Converts MediaBrowserServiceDto to and from JSON, where the single Boolean sits under the key
 * "_" and may be null or absent. fromJson records in a bit mask whether the key was seen. It uses
 * that mask to choose between the plain constructor and the Kotlin default-arguments constructor,
 * which it caches after one reflective lookup.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaBrowserServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaBrowserServiceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "unused")

    @Volatile
    private var constructorRef: Constructor<MediaBrowserServiceDto>? = null

    override fun fromJson(reader: JsonReader): MediaBrowserServiceDto {
        var unused: Boolean? = null
        // When bit 0 is set, "_" was not read. Starting from -1 (0xffffffff) and clearing bit 0
        // gives 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unused = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        if (mask0 == 0xfffffffe.toInt()) {
            return MediaBrowserServiceDto(
                unused = unused
            )
        } else {
            // Reached only when "_" was absent. Mask -1 tells the default-arguments constructor to
            // use the declared default for unused, and the trailing null fills the marker
            // parameter.
            val localConstructorRef = constructorRef
            val constructor: Constructor<MediaBrowserServiceDto> =
                localConstructorRef ?: MediaBrowserServiceDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                    it
                }
            return constructor.newInstance(unused, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaBrowserServiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_")

        nullableBooleanAdapter.toJson(writer, value_.unused)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaBrowserServiceDto)"
}
