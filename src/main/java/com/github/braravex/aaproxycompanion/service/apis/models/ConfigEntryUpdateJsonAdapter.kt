/*
 * Converts ConfigEntryUpdate to and from a JSON object with keys "key" and "value". Fields may
 * come in any order and unknown keys are skipped, and key must be present and non-null, while
 * value may be null or absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigEntryUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigEntryUpdate>() {
  /**
   * Index 0 maps to "key" and index 1 to "value" in the branches of fromJson.
   */
  private val options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * The capacity of 39 equals 21 prefix characters, plus 17 for the class name, plus one for ")".
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("ConfigEntryUpdate").append(')') }

  override fun fromJson(reader: JsonReader): ConfigEntryUpdate {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // value is passed explicitly, so an absent value arrives as null through this path, the same
    // as the default.
    return ConfigEntryUpdate(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigEntryUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
