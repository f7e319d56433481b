/*
 * Converts MakerModel to and from a JSON object holding one required string, name, ignoring any
 * other names.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MakerModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakerModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(MakerModel)"

  override fun fromJson(reader: JsonReader): MakerModel {
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for name throws unexpectedNull; if name occurs twice, the last value wins.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
      }
    }
    reader.endObject()
    // If the loop never saw name, missingProperty throws here; MakerModel has no default for name,
    // so it is built directly without a mask.
    return MakerModel(
        name = name_ ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: MakerModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.endObject()
  }
}
