/*
 * Converts SubscribeMessage to and from a JSON object with string keys "type" and "topic".
 * fromJson skips unknown keys and rejects a JSON null for either key. It also requires topic,
 * while a missing type falls back to its declared default through a reflective defaults
 * constructor that is cached after the first lookup. toJson always writes both keys.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "topic")

    /**
     * One String adapter serves both keys, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<SubscribeMessage>? = null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter")
            append('(')
            append("SubscribeMessage")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscribeMessage {
        var type: String? = null
        var topic: String? = null
        // A set bit marks a defaulted property that has not been read yet
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // unexpectedNull throws a JsonDataException naming the property and the
                    // reader's path.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {

                    // topic clears no bit because it has no default; its absence is caught by
                    // missingProperty instead.
                    topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topic", "topic", reader
                    )
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means type was read, and the null check above guarantees the cast to String
        // holds.
        if (mask == 0xfffffffe.toInt()) {

            return SubscribeMessage(
                type = type as String,
                topic = topic ?: throw Util.missingProperty("topic", "topic",
                    reader),
            )
        }
        val localConstructor: Constructor<SubscribeMessage> = this.constructorRef ?:
        SubscribeMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // Reached only when type was absent, so mask is still -1: bit 0 makes the constructor use
        // the default for type, and null fills the marker slot.
        return localConstructor.newInstance(
            type,
            topic ?: throw Util.missingProperty("topic", "topic", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }
}
