/*
 * Reads and writes Maker as a JSON object whose single required field is name; any other names are
 * skipped.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MakerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Maker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(Maker)"

  override fun fromJson(reader: JsonReader): Maker {
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, and a repeated name overwrites the earlier value.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
      }
    }
    reader.endObject()
    // If name never appeared, missingProperty throws, so every returned Maker has a name; no mask
    // or defaults constructor is needed because Maker declares no default.
    return Maker(
        name = name_ ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: Maker?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.endObject()
  }
}
