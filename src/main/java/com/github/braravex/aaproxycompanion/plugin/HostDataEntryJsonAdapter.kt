/*
 * Converts HostDataEntry to and from a JSON object with the string keys "key" and "json". The json
 * field is read and written as a plain JSON string, so a nested object under "json" is rejected.
 * Unknown keys are skipped, and a null or missing field throws.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostDataEntryJsonAdapter(moshi: Moshi) : JsonAdapter<HostDataEntry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "json")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): HostDataEntry {
        var key: String? = null
        var json: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys match by index into options, 0 for key and 1 for json. A repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> json = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("json", "json", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run after endObject, so an object that lacks "json" is read in full before it
        // fails.
        return HostDataEntry(key = key ?: throw Util.missingProperty("key", "key", reader), json = json ?: throw Util.missingProperty("json", "json", reader))
    }

    override fun toJson(writer: JsonWriter, value: HostDataEntry?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("json")
        stringAdapter.toJson(writer, value.json)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(HostDataEntry)"
}
