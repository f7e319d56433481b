/*
 * Reads and writes EventTopicData as a JSON object keyed "uuid", "topic" and "payload". fromJson
 * puts each key into a nullable local as it appears, then builds the object once endObject closes
 * it. toJson writes the three keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTopicDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventTopicData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "topic", "payload")

    /**
     * This adapter is shared by all three fields, and the "uuid" argument is only a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): EventTopicData {
        var uuid: String? = null
        var topic: String? = null
        var payload: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of options: 0 is uuid, 1 is topic and 2 is payload. -1
            // means an unknown key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                // An explicit JSON null throws here at once. An absent key, by contrast, is caught
                // only at the build step below.
                2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventTopicData(uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader), topic = topic ?: throw Util.missingProperty("topic", "topic", reader), payload = payload ?: throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventTopicData?) {
        // To write nullable values, callers must wrap this adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventTopicData)"
}
