/*
 * Converts BtDeviceDto to and from a JSON object with the keys mac, name and paired. fromJson
 * collects each known key into a nullable local, skips unknown keys, and builds the object only
 * after the closing brace, so every key must be present with a non-null value. toJson writes the
 * same three keys in a fixed order, with one String adapter shared by both text fields.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BtDeviceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BtDeviceDto>() {
    /**
     * selectName returns indexes in this order: 0 for mac, 1 for name and 2 for paired. Reordering
     * these names means the when branches in fromJson must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mac",
        "name",
        "paired",
    )

    /**
     * This adapter is reused for both mac and name. The "mac" argument is only the property name
     * handed to Moshi for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mac"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "paired"
    )

    override fun fromJson(reader: JsonReader): BtDeviceDto {
        var mac: String? = null
        var name: String? = null
        var paired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once instead of reaching the
                // missing-property check, and a repeated key keeps its last value.
                0 -> mac = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mac", "mac", reader)
                1 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> paired = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paired", "paired", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here. For example, {"mac":"A","name":"B"} fails on
        // paired.
        return BtDeviceDto(
            mac = mac ?: throw Util.missingProperty("mac", "mac", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            paired = paired ?: throw Util.missingProperty("paired", "paired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BtDeviceDto?) {
        // Null is rejected rather than written as JSON null, so callers with nullable values must
        // wrap the adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mac")
        this.stringAdapter.toJson(writer, value_.mac)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("paired")
        this.booleanAdapter.toJson(writer, value_.paired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BtDeviceDto)"
}
