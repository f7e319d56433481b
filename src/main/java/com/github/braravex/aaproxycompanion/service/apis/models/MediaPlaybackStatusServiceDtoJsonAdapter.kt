/*
 * Reads and writes MediaPlaybackStatusServiceDto with Moshi, where its one nullable Boolean
 * property `unused` is stored under the JSON key "_". fromJson uses a bit mask to record whether
 * that key appeared. It then builds the object either with the plain constructor or with a
 * reflective defaults constructor, which is cached in constructorRef for later calls. toJson
 * always writes the key.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaPlaybackStatusServiceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaPlaybackStatusServiceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "unused")

    @Volatile
    private var constructorRef: Constructor<MediaPlaybackStatusServiceDto>? =
        null

    /**
     * The capacity 51 is the exact length of the result: 21 characters for the prefix and opening
     * parenthesis, 29 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("MediaPlaybackStatusServiceDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MediaPlaybackStatusServiceDto {
        var unused: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unused = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was seen even when its value is JSON
                    // null, so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and (1.inv()) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is present, -1 and not 1 gives 0xfffffffe, so the plain constructor runs. If
        // the key is absent, the mask stays -1 and goes to the defaults constructor, where the set
        // bit selects the property's default.
        if (mask0 == 0xfffffffe.toInt()) {
            return MediaPlaybackStatusServiceDto(
                unused = unused
        )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MediaPlaybackStatusServiceDto> = this.constructorRef ?:
                MediaPlaybackStatusServiceDto::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    unused,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlaybackStatusServiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_")
        nullableBooleanAdapter.toJson(writer, value_.unused)
        writer.endObject()
    }
}
