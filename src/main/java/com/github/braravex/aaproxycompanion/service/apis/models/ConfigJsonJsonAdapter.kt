/*
 * Converts ConfigJson to and from a JSON object with a single "titles" key, handing the list
 * itself to an adapter that Moshi builds for List<ConfigValues>. No key is required, so absent and
 * null titles both give a null list, and any other keys are skipped.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConfigJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigJson>() {
  private val options = JsonReader.Options.of("titles")

  /**
   * Types.newParameterizedType supplies the full List<ConfigValues> type, so Moshi can choose the
   * element adapter for ConfigValues.
   */
  private val nullableListOfConfigValuesAdapter: JsonAdapter<List<ConfigValues>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfigValues::class.java),
      emptySet(), "titles")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("ConfigJson").append(')') }

  override fun fromJson(reader: JsonReader): ConfigJson {
    var titles: List<ConfigValues>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> titles = nullableListOfConfigValuesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigJson(
        titles = titles
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titles")
    nullableListOfConfigValuesAdapter.toJson(writer, value_.titles)
    writer.endObject()
  }
}
