/*
 * Converts CrashListResponseDto to and from JSON, and delegates each list element to the
 * CrashFileDto adapter that Moshi resolves. Reading works like the single-file adapter: per-key
 * adapters fill locals, and a bit mask records which keys appeared. That mask chooses between the
 * plain constructor and a reflective one that applies the defaults. All three properties are
 * non-null, so an explicit JSON null for any of them throws instead of falling back to a default.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrashListResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CrashListResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("crash_handler_enabled",
        "crash_dir", "files")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "crashHandlerEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "crashDir")

    /**
     * Built from List<CrashFileDto> as a parameterized type, so Moshi supplies a list adapter
     * whose elements go through the CrashFileDto adapter.
     */
    private val listOfCrashFileDtoAdapter: JsonAdapter<List<CrashFileDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CrashFileDto::class.java),
            emptySet(), "files")

    /**
     * Cached reflective constructor, shared by every fromJson call on this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<CrashListResponseDto>? = null

    override fun fromJson(reader: JsonReader): CrashListResponseDto? {
        // Starts as false only because a primitive needs a value. If the key is absent, bit 0
        // stays set, and the constructor's own default is used.
        var crashHandlerEnabled: Boolean = false
        var crashDir: String? = null
        var files: List<CrashFileDto>? = null
        // Bits 0, 1 and 2 stand for crash_handler_enabled, crash_dir and files and are cleared as
        // each is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // .unexpectedNull() if it was unexpectedly null.
                    crashHandlerEnabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("crashHandlerEnabled", "crash_handler_enabled", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // .unexpectedNull() if it was unexpectedly null.
                    crashDir = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("crashDir", "crash_dir", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // .unexpectedNull() if it was unexpectedly null.
                    files = listOfCrashFileDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("files", "files", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext and
                    // selectName would land on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If every key is present, the mask is 0xfffffff8, and the casts hold because each branch
        // above either assigned a non-null value or threw.
        return if (mask == 0xfffffff8.toInt()) {
             CrashListResponseDto(
                crashHandlerEnabled = crashHandlerEnabled,
                 crashDir = crashDir as String,
                 files = files as List<CrashFileDto>
            )
        } else {
            // Reached when a key is missing. For example, if only files arrives, the mask is
            // 0xfffffffb, so bits 0 and 1 tell the constructor to use false and an empty string.
            val localConstructor = constructorRef ?:
             CrashListResponseDto::class.java.getDeclaredConstructor(Boolean::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the order of the parameter types looked up above: the three
            // properties, then the mask, then null for the marker.
            localConstructor.newInstance(
                crashHandlerEnabled,
                crashDir,
                files,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CrashListResponseDto?) {
        // Null values are refused, so callers that may hold null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crash_handler_enabled")
        booleanAdapter.toJson(writer, value.crashHandlerEnabled)
        writer.name("crash_dir")
        stringAdapter.toJson(writer, value.crashDir)
        writer.name("files")
        listOfCrashFileDtoAdapter.toJson(writer, value.files)
        writer.endObject()
    }

    /**
     * Capacity 42 matches the result's length: a 21-character prefix, a 20-character name and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CrashListResponseDto").append(')') }
}
