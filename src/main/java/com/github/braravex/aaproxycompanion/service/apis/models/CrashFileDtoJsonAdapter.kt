/*
 * Converts CrashFileDto to and from JSON objects with the keys filename, size_bytes and modified.
 * Reading stores each known value in a local and clears one bit of a mask per key seen. It then
 * builds the object with the plain constructor, or, if any key was missing, with a reflective
 * constructor that fills in the class defaults. Writing always emits all three keys in the same
 * fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrashFileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CrashFileDto>() {
    /**
     * selectName returns 0, 1 or 2 for these keys in this order, and the mask bits follow the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filename", "size_bytes",
        "modified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "filename")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "sizeBytes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "modified")

    @Volatile
    private var constructorRef: Constructor<CrashFileDto>? = null

    override fun fromJson(reader: JsonReader): CrashFileDto? {
        var filename: String? = null
        var sizeBytes: Long? = null
        var modified: String? = null
        // All bits start set; reading filename, size_bytes or modified clears bit 0, 1 or 2, so
        // any bit still set marks a parameter that takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // .unexpectedNull() if it was unexpectedly null.
                    filename = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("filename", "filename", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null is accepted here, yet it still clears the bit, which
                    // gives the same null as the default.
                    sizeBytes = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    modified = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, bits 0 to 2 are cleared and the mask is 0xfffffff8. An object
        // with only filename leaves 0xfffffffe, so sizeBytes and modified come from defaults.
        return if (mask == 0xfffffff8.toInt()) {
             CrashFileDto(
                 filename =
                filename as String,
                 sizeBytes = sizeBytes,
                 modified = modified
            )
        } else {
            val localConstructor = constructorRef ?:
             CrashFileDto::class.java.getDeclaredConstructor(String::class.java,
              java.lang.Long::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and null
            // fills the trailing marker parameter.
            localConstructor.newInstance(
                filename,
                sizeBytes,
                modified,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CrashFileDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)
        writer.name("size_bytes")
        // A null size is passed through, and the writer's serializeNulls setting decides whether
        // the key appears with null or is dropped.
        nullableLongAdapter.toJson(writer, value.sizeBytes)
        writer.name("modified")
        nullableStringAdapter.toJson(writer, value.modified)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of the name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CrashFileDto").append(')') }
}
