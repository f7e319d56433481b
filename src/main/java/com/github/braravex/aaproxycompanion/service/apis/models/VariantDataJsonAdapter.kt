/*
 * Converts VariantData to and from a JSON object with the keys name, maxRegenWh and cd. Reading
 * collects each value into a nullable local and skips unknown keys. The object is built only after
 * the loop, once every key has been seen. Writing emits all three keys in a fixed order, and one
 * shared Float adapter handles both float fields.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VariantDataJsonAdapter(
     moshi: Moshi
) : JsonAdapter<VariantData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "maxRegenWh", "cd")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This adapter is shared by maxRegenWh and cd. The locals in fromJson are nullable only to
     * track which keys were seen.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(),
            "maxRegenWh")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): VariantData? {
        reader.beginObject()
        var name: String? = null
        var maxRegenWh: Float? = null
        var cd: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once rather than being treated as
                // a missing key.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> maxRegenWh = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxRegenWh",
                    "maxRegenWh", reader)
                2 -> cd = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "cd", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty. For an object with only name and cd, the
        // maxRegenWh check fails.
        return VariantData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            maxRegenWh = maxRegenWh ?: throw Util.missingProperty("maxRegenWh", "maxRegenWh", reader),
            cd = cd ?: throw Util.missingProperty("cd", "cd", reader)
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(writer: JsonWriter, value_: VariantData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("maxRegenWh")
        floatAdapter.toJson(writer, value_.maxRegenWh)
        writer.name("cd")
        floatAdapter.toJson(writer, value_.cd)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VariantData)"
}
