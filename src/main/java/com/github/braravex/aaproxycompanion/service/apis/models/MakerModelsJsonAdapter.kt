/*
 * Converts MakerModels to and from a JSON object with one required array key, "list". Reading
 * checks each key against the name table, sends the array to a List<MakerModel> adapter that Moshi
 * resolves, and skips any other key. Writing emits the object with that single key.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MakerModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakerModels>() {
    /**
     * selectName returns 0 for "list" and -1 for every other key, which the skip branch handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfMakerModelAdapter: JsonAdapter<List<MakerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MakerModel::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): MakerModels {
        var list: List<MakerModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfMakerModelAdapter.fromJson(reader)
                    // Rejects "list": null here. A missing key instead fails after endObject, so
                    // both cases end in an exception, not an empty list.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return MakerModels(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MakerModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // "list" is written even when the list is empty, giving "list":[].
        writer.name("list")

        listOfMakerModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakerModels)"
}
