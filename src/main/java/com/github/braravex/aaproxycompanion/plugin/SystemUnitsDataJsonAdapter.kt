/*
 * Maps SystemUnitsData to a JSON object with four required string keys. fromJson fills one local
 * per key as names arrive in any order and skips unknown names. Only after the closing brace does
 * it check that all four were found, and toJson writes them back in declaration order. None of the
 * fields has a default, so no bitmask or reflective constructor is involved.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SystemUnitsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemUnitsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distanceUnit", "speedUnit",
      "pressureUnit", "temperatureUnit")

  /**
   * One String adapter serves all four keys, since every field is a non-null String with no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "distanceUnit")

  public override fun toString(): String = "GeneratedJsonAdapter(SystemUnitsData)"

  public override fun fromJson(reader: JsonReader): SystemUnitsData {
    var distanceUnit: String? = null
    var speedUnit: String? = null
    var pressureUnit: String? = null
    var temperatureUnit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options list: 0 is distanceUnit, 1 speedUnit, 2 pressureUnit and 3
      // temperatureUnit; a key given twice keeps its last value, and an explicit null throws
      // unexpectedNull.
      when (reader.selectName(options)) {
        0 -> distanceUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceUnit",
            "distanceUnit", reader)
        1 -> speedUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speedUnit",
            "speedUnit", reader)
        2 -> pressureUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressureUnit",
            "pressureUnit", reader)
        3 -> temperatureUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperatureUnit",
            "temperatureUnit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so with both speedUnit and temperatureUnit absent the error
    // names speedUnit.
    return SystemUnitsData(
        distanceUnit = distanceUnit ?: throw Util.missingProperty("distanceUnit", "distanceUnit",
            reader),
        speedUnit = speedUnit ?: throw Util.missingProperty("speedUnit", "speedUnit", reader),
        pressureUnit = pressureUnit ?: throw Util.missingProperty("pressureUnit", "pressureUnit",
            reader),
        temperatureUnit = temperatureUnit ?: throw Util.missingProperty("temperatureUnit",
            "temperatureUnit", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SystemUnitsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distanceUnit")
    stringAdapter.toJson(writer, value_.distanceUnit)
    writer.name("speedUnit")
    stringAdapter.toJson(writer, value_.speedUnit)
    writer.name("pressureUnit")
    stringAdapter.toJson(writer, value_.pressureUnit)
    writer.name("temperatureUnit")
    stringAdapter.toJson(writer, value_.temperatureUnit)
    writer.endObject()
  }
}
