/*
 * Converts Makers to and from a JSON object holding one required array under "list". Each element
 * is handled by the Maker adapter that Moshi resolves inside the List<Maker> adapter built at
 * construction. Extra keys are skipped, and both a null array and a missing key throw.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MakersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Makers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The element type is fixed by Types.newParameterizedType. The "list" argument only names the
     * field in error messages.
     */
    private val listOfMakerAdapter: JsonAdapter<List<Maker>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Maker::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): Makers {
        var list: List<Maker>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfMakerAdapter.fromJson(reader)
                    // For {"list": null} the list adapter yields null, so this throws at once. An
                    // empty list passes.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
                -1 -> {
                    // The unknown key and its whole value, including nested objects or arrays, are
                    // consumed, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return Makers(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Makers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")

        listOfMakerAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Makers)"
}
