/*
 * Reads and writes JsonEnvelope as a JSON object with the keys "version", "timestamp" and
 * "dataJson", each through its own typed Moshi adapter. Fields are collected in any order, unknown
 * keys are skipped, and the object is built only after the closing brace. Writing emits version,
 * timestamp and dataJson in that order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonEnvelopeJsonAdapter(moshi: Moshi) : JsonAdapter<JsonEnvelope>() {

    private val options: JsonReader.Options = JsonReader.Options.of("version", "timestamp", "dataJson")

    /**
     * Moshi's built-in Int adapter rejects numbers that are not whole or that do not fit in an
     * Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataJson")

    override fun fromJson(reader: JsonReader): JsonEnvelope {
        var version: Int? = null
        var timestamp: Long? = null
        var dataJson: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is version because options lists it first, not timestamp as in the
                // constructor.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                // A key that is present with a JSON null throws unexpectedNull here. An absent key
                // reaches missingProperty below.
                2 -> dataJson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataJson", "dataJson", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep version and timestamp in the correct constructor slots despite the
        // different order.
        return JsonEnvelope(version = version ?: throw Util.missingProperty("version", "version", reader), timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader), dataJson = dataJson ?: throw Util.missingProperty("dataJson", "dataJson", reader))
    }

    override fun toJson(writer: JsonWriter, value: JsonEnvelope?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("dataJson")
        stringAdapter.toJson(writer, value.dataJson)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JsonEnvelope)"
}
