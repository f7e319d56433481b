/*
 * Converts VehicleOdometerData to and from a JSON object with totalKm and tripKm keys, both
 * decoded and encoded by one shared Float adapter. Keys that are missing leave their field null,
 * and unknown keys are skipped.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class VehicleOdometerDataJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleOdometerData>() {
  /**
   * selectName returns 0 for totalKm and 1 for tripKm, which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalKm", "tripKm")
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "totalKm")

  /**
   * The capacity of 41 is the 21-character prefix, plus the 19-character class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VehicleOdometerData").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleOdometerData {
    var totalKm: Float? = null
    var tripKm: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalKm = nullableFloatAdapter.fromJson(reader)
        1 -> tripKm = nullableFloatAdapter.fromJson(reader)

        -1 -> {
          // An unknown key returns -1, and both its name and value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleOdometerData(
        totalKm = totalKm,
        tripKm = tripKm,
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleOdometerData?) {
    if (value_ == null) {
      // A null VehicleOdometerData is refused, and nullSafe() is required to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalKm")
    nullableFloatAdapter.toJson(writer, value_.totalKm)
    writer.name("tripKm")
    nullableFloatAdapter.toJson(writer, value_.tripKm)
    writer.endObject()
  }
}
