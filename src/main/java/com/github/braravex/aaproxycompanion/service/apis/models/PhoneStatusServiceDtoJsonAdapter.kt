/*
 * Converts between JSON and PhoneStatusServiceDto for Moshi using the single key "_". fromJson
 * reads that key if present and skips every other key. It then builds the object directly when "_"
 * was seen, or otherwise through the reflected default-argument constructor cached in
 * constructorRef. toJson writes "_" with its nullable Boolean.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneStatusServiceDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneStatusServiceDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "_"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unused")

    @Volatile
    private var constructorRef: Constructor<PhoneStatusServiceDto>? = null

    override fun fromJson(reader: JsonReader): PhoneStatusServiceDto {
        var unused: Boolean? = null
        // A cleared bit marks that the property was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unused = nullableBooleanAdapter.fromJson(reader)
                    // With only one property, clearing bit 0 of -1 always gives -2, so the value
                    // is assigned directly.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both paths give the same result here: the declared default is null, and an absent key
        // also leaves unused at null.
        if (mask == -2) {
            return PhoneStatusServiceDto(
                unused = unused
            )
        }
        // A missing property falls back to its default via the synthetic constructor
        val localConstructor: Constructor<PhoneStatusServiceDto> = this.constructorRef
            ?: PhoneStatusServiceDto::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For an empty object, mask is still -1, so bit 0 tells the constructor to use the default
        // for unused.
        return localConstructor.newInstance(unused, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PhoneStatusServiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_")
        nullableBooleanAdapter.toJson(writer, value.unused)
        writer.endObject()
    }

    /**
     * 43 characters: a 21-character prefix, 21 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PhoneStatusServiceDto")
        append(')')
    }
}
