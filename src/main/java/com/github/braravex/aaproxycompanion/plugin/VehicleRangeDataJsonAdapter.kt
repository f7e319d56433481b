/*
 * Converts VehicleRangeData to and from a JSON object holding estimatedKm and estimatedMi. One
 * Float adapter handles both keys, fromJson tolerates missing or extra keys, and toJson always
 * emits the two keys in the same order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class VehicleRangeDataJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleRangeData>() {
  /**
   * The position of each key here is the index that selectName reports in fromJson, so reordering
   * this list means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimatedKm", "estimatedMi")
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "estimatedKm")

  /**
   * The capacity of 38 is the 21-character prefix, plus the 16-character class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VehicleRangeData").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleRangeData {
    var estimatedKm: Float? = null
    var estimatedMi: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> estimatedKm = nullableFloatAdapter.fromJson(reader)
        1 -> estimatedMi = nullableFloatAdapter.fromJson(reader)

        -1 -> {
          // An unrecognised key yields -1, and its name and whole value are consumed unread.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleRangeData(
        estimatedKm = estimatedKm,
        estimatedMi = estimatedMi,
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleRangeData?) {
    if (value_ == null) {
      // A null value is rejected outright, and nullSafe() must be used to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimatedKm")
    nullableFloatAdapter.toJson(writer, value_.estimatedKm)
    writer.name("estimatedMi")
    nullableFloatAdapter.toJson(writer, value_.estimatedMi)
    writer.endObject()
  }
}
