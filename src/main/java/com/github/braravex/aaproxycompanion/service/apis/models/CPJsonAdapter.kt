/*
 * Converts CP to and from a JSON object keyed "a", "e" and "r", reading and writing all three
 * through one shared String adapter. Keys may arrive in any order and unknown ones are skipped,
 * but a null or absent value throws.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CPJsonAdapter(moshi: Moshi) : JsonAdapter<CP>() {
    /**
     * selectName returns the position of the matched key in this list, so the list's order must
     * match the numbered branches in fromJson.
     */
    private val options = JsonReader.Options.of("a", "e", "r")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "a")

    override fun toString(): String  = buildString(24) { append("GeneratedJsonAdapter(").append("CP").append(')') }

    override fun fromJson(reader: JsonReader): CP {
        var alias: String? = null
        var endpoint: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null throws at once,
                // before the missing-key check runs.
                0 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a", "a", reader)
                1 -> endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("e", "e", reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("r", "r", reader)
                -1 -> {
                    // Skips an unknown key together with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value that is still null here means its key never appeared in the object.
        return CP(
            alias ?: throw Util.missingProperty("a", "a", reader),
            endpoint ?: throw Util.missingProperty("e", "e", reader),
            region ?: throw Util.missingProperty("r", "r", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CP?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        stringAdapter.toJson(writer, value_.a)
        writer.name("e")
        stringAdapter.toJson(writer, value_.e)
        writer.name("r")
        stringAdapter.toJson(writer, value_.r)
        writer.endObject()
    }
}
