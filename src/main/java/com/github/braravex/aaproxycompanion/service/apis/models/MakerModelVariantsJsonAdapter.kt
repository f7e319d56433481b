/*
 * Converts MakerModelVariants to and from a JSON object whose only required key, "list", holds an
 * array. The array goes through a List<MakerModelVariant> adapter that Moshi resolves, and that
 * adapter finds its element adapter through the same Moshi instance. Unknown keys are skipped, and
 * a repeated "list" key keeps the last array.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MakerModelVariantsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakerModelVariants>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Looked up once per adapter from the parameterized type List<MakerModelVariant>. The "list"
     * argument only labels error messages.
     */
    private val listOfMakerModelVariantAdapter: JsonAdapter<List<MakerModelVariant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MakerModelVariant::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): MakerModelVariants {
        var list: List<MakerModelVariant>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfMakerModelVariantAdapter.fromJson(reader)
                    // A JSON null array is rejected here, and an absent key is rejected at
                    // construction. An empty array [] is therefore the only way to pass no
                    // elements.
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

        return MakerModelVariants(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MakerModelVariants?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")

        listOfMakerModelVariantAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakerModelVariants)"
}
