/*
 * Converts ConfigValueFlat to and from a JSON object. Each field goes through an adapter obtained
 * from the shared Moshi instance, and the nested ConfigValue goes through its own adapter. Reading
 * collects fields into local variables in whatever order they appear, then builds the object. It
 * fails if key or value is missing or null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ConfigValueFlat].
 */
class ConfigValueFlatJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigValueFlat>() {

  /**
   * The index order here must match the when branches in fromJson: title is 0, key is 1 and value
   * is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "key", "value")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val configValueAdapter: JsonAdapter<ConfigValue> = moshi.adapter(ConfigValue::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): ConfigValueFlat {
    var title: String? = null
    var key: String? = null
    var value: ConfigValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // A JSON null for key throws at once rather than being stored, because the property is
        // non-null.
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        2 -> value = configValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that appears twice keeps its last value. A key or value that never appeared throws a
    // missing-property error, after the object has been closed.
    return ConfigValueFlat(
        title = title,
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigValueFlat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    configValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConfigValueFlat").append(')')
    }
}
