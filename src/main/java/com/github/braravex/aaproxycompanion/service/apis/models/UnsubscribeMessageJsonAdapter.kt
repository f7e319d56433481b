/*
 * Reads and writes UnsubscribeMessage as a JSON object with the keys type and topic. Both values
 * share one non-null String adapter, so an explicit JSON null for either key throws. Unknown keys
 * are skipped, topic must be present, and type may be absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeMessageJsonAdapter(
     moshi: Moshi
) : JsonAdapter<UnsubscribeMessage>() {
    /**
     * Positions 0 and 1 correspond to the type and topic branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "topic")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): UnsubscribeMessage? {
        reader.beginObject()
        var type: String? = null
        var topic: String? = null
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing topic is reported only once the whole
        // object has been read. For example, {"type":"x"} throws here.
        val topicValue = topic ?: throw Util.missingProperty("topic", "topic", reader)
        // An absent "type" falls back to the constructor's default
        return if (type != null) {
            UnsubscribeMessage(type = type, topic = topicValue)
        } else {
            UnsubscribeMessage(topic = topicValue)
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(writer: JsonWriter, value_: UnsubscribeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written because neither field can be null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnsubscribeMessage)"
}
