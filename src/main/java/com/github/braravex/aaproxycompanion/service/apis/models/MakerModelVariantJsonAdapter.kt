/*
 * Converts a MakerModelVariant to and from a JSON object whose one required key is "name", a
 * string. fromJson walks the object's keys against a shared name table, reads the value through a
 * string adapter from Moshi, and then builds the value. toJson writes the same single field back.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakerModelVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakerModelVariant>() {
    /**
     * Name table for selectName: "name" maps to index 0, and any other key gives -1, which is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): MakerModelVariant {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A JSON null for "name" fails here, while an absent key fails when the object
                    // is built below. If the key repeats, the last value wins.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return MakerModelVariant(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MakerModelVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")

        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakerModelVariant)"
}
