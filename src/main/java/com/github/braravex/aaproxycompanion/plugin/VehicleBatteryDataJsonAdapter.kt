/*
 * Converts VehicleBatteryData to and from a JSON object whose keys are the property names.
 * fromJson walks the object key by key, sends each known key's value to a typed adapter and then
 * builds the data class. toJson writes all three keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class VehicleBatteryDataJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleBatteryData>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("batteryPercent", "batteryKwh", "charging")
  /**
   * This single Float adapter reads and writes both batteryPercent and batteryKwh.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "batteryPercent")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "charging")

  /**
   * The capacity of 40 is the exact length: a 21-character prefix, the 18-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VehicleBatteryData").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleBatteryData {
    // A key that is absent from the JSON leaves its property null, which matches the constructor
    // defaults.
    var batteryPercent: Float? = null
    var batteryKwh: Float? = null
    var charging: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> batteryPercent = nullableFloatAdapter.fromJson(reader)
        1 -> batteryKwh = nullableFloatAdapter.fromJson(reader)
        2 -> charging = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // An unknown key yields -1, and its name and entire value are skipped so that extra
          // fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleBatteryData(
        batteryPercent = batteryPercent,
        batteryKwh = batteryKwh,
        charging = charging,
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleBatteryData?) {
    if (value_ == null) {
      // A null top-level value is rejected, and callers who need null must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batteryPercent")
    nullableFloatAdapter.toJson(writer, value_.batteryPercent)
    writer.name("batteryKwh")
    nullableFloatAdapter.toJson(writer, value_.batteryKwh)
    writer.name("charging")
    nullableBooleanAdapter.toJson(writer, value_.charging)
    writer.endObject()
  }
}
