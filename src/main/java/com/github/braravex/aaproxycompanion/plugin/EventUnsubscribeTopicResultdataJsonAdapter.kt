/*
 * Maps EventUnsubscribeTopicResultdata to a JSON object with the string keys "uuid" and "topic".
 * Reading accepts any key order and extra keys, but throws on a null or absent field. Writing
 * rejects a null value and emits uuid, then topic.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventUnsubscribeTopicResultdataJsonAdapter(moshi: Moshi) : JsonAdapter<EventUnsubscribeTopicResultdata>() {

    /**
     * The positions here fix the indices matched in fromJson: 0 is uuid and 1 is topic.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "topic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): EventUnsubscribeTopicResultdata {
        var uuid: String? = null
        var topic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"topic":"t","x":1,"uuid":"u"}, the loop sets topic, skips x and then sets uuid.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw runs only for a key that was never seen; for example, {"uuid":"u"}
        // fails on topic.
        return EventUnsubscribeTopicResultdata(uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader), topic = topic ?: throw Util.missingProperty("topic", "topic", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventUnsubscribeTopicResultdata?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventUnsubscribeTopicResultdata)"
}
