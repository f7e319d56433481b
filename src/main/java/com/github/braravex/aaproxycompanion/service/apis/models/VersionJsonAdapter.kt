/*
 * Turns a JSON object into Version and back with Moshi. fromJson matches keys through options,
 * reads values with the two string adapters and records in mask0 which defaulted keys appeared.
 * That mask picks either the plain constructor or a reflected defaulting one, cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Version>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "board", "model")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "board")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing on the
     * first call only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Version>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Version)"
    }

    public override fun fromJson(reader: JsonReader): Version {
        var version: String? = null
        // Starts with every bit set, and reading a defaulted key clears its bit (board bit 1,
        // model bit 2). version has no default, so bit 0 is never cleared.
        var mask0: Int = -1
        var board: String? = null
        var model: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for version fails here, while a missing key fails
                    // later with missingProperty.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                1 -> {
                    board = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values; a repeated key overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means both board and model appeared. For example, {"version":"1","board":"x"}
        // leaves mask0 at 0xfffffffd, so the else branch runs and model gets its default.
        if (mask0 == 0xfffffff9.toInt()) {
            return Version(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                board = board,
                model = model
            )
        } else {
            // This constructor takes an extra Int mask and a marker, and uses the default for each
            // parameter whose mask bit is still set.
            val localConstructor: Constructor<Version> = this.constructorRef ?:
                    Version::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                version ?: throw Util.missingProperty("version", "version", reader),
                board,
                model,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Version?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, (value_ as? Version)?.version)
        writer.name("board")
        nullableStringAdapter.toJson(writer, (value_ as? Version)?.board)
        writer.name("model")
        nullableStringAdapter.toJson(writer, (value_ as? Version)?.model)
        writer.endObject()
    }
}
