/*
 * Reads and writes GenericNotificationServiceDto, whose only key is "_". Reading clears bit 0 of a
 * mask when "_" appears. The result is built directly in that case, and otherwise through a cached
 * reflective constructor that applies the default. Writing always emits the "_" key.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenericNotificationServiceDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenericNotificationServiceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unused")

    @Volatile
    private var constructorRef: Constructor<GenericNotificationServiceDto>? = null

    override fun fromJson(reader: JsonReader): GenericNotificationServiceDto? {
        var unused: Boolean? = null
        // Only bit 0 is used; it stays set when "_" is absent from the input.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unused = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key other than "_" is discarded together with its value, so extra fields
                    // in a response are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is 0xfffffffe only when "_" was read. Both branches give null for a missing or
        // null value, because the default is also null.
        return if (mask == 0xfffffffe.toInt()) {
             GenericNotificationServiceDto(
                unused
            )
        } else {
            val localConstructor = constructorRef ?:
             GenericNotificationServiceDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // A mask of -1 here means bit 0 is set, so the constructor replaces the null passed
            // for unused with its default.
            localConstructor.newInstance(
                unused,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GenericNotificationServiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_")
        // A null value is handed to the writer as is, and serializeNulls decides whether "_" is
        // written as null or left out.
        nullableBooleanAdapter.toJson(writer, value.unused)
        writer.endObject()
    }

    /**
     * Capacity 51 is the full length: 21 characters of prefix, 29 of the name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GenericNotificationServiceDto").append(')') }
}
