/*
 * Reads and writes SystemThemeData as a JSON object with the single key theme, whose value goes
 * through a String adapter from Moshi; unknown keys are skipped on read, and toJson rejects a null
 * value.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SystemThemeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemThemeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("theme")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "theme")

  public override fun toString(): String = "GeneratedJsonAdapter(SystemThemeData)"

  public override fun fromJson(reader: JsonReader): SystemThemeData {
    var theme: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing theme key throws missingProperty here, whereas an explicit null was already
    // rejected inside the loop by unexpectedNull; if the key repeats, the last value is used.
    return SystemThemeData(
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SystemThemeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
