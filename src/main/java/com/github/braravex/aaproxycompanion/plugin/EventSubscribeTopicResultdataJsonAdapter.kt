/*
 * Converts EventSubscribeTopicResultdata to and from a JSON object with keys "uuid" and "topic".
 * Reading accepts the keys in any order and skips unknown ones, but fails if either key is absent
 * or null. Writing always emits uuid, then topic.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventSubscribeTopicResultdataJsonAdapter(moshi: Moshi) : JsonAdapter<EventSubscribeTopicResultdata>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "topic")

    /**
     * One String adapter serves both fields, and the "uuid" argument is only a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): EventSubscribeTopicResultdata {
        var uuid: String? = null
        var topic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A repeated
            // key overwrites the earlier value.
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
        // These checks run only after the whole object has been consumed, so {"uuid":"a"} is read
        // in full and then fails on topic.
        return EventSubscribeTopicResultdata(uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader), topic = topic ?: throw Util.missingProperty("topic", "topic", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventSubscribeTopicResultdata?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventSubscribeTopicResultdata)"
}
