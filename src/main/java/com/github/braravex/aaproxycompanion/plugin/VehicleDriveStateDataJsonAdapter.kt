/*
 * Converts VehicleDriveStateData to and from a JSON object keyed by property name. fromJson
 * matches each key against the options list, decodes known values with a String or Boolean adapter
 * and skips the rest. toJson writes gear, ignitionOn and moving in that order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class VehicleDriveStateDataJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDriveStateData>() {
  /**
   * The index of each name here is what selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gear", "ignitionOn", "moving")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gear")
  /**
   * This single Boolean adapter serves both ignitionOn and moving.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ignitionOn")

  /**
   * The capacity of 43 equals the 21-character prefix, the 21-character class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VehicleDriveStateData").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleDriveStateData {
    var gear: String? = null
    var ignitionOn: Boolean? = null
    var moving: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gear = nullableStringAdapter.fromJson(reader)
        1 -> ignitionOn = nullableBooleanAdapter.fromJson(reader)
        2 -> moving = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // An unrecognised key gives -1, and its name and value are both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleDriveStateData(
        gear = gear,
        ignitionOn = ignitionOn,
        moving = moving,
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDriveStateData?) {
    if (value_ == null) {
      // A null top-level value is refused, so a nullSafe() wrapper is needed to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gear")
    nullableStringAdapter.toJson(writer, value_.gear)
    writer.name("ignitionOn")
    nullableBooleanAdapter.toJson(writer, value_.ignitionOn)
    writer.name("moving")
    nullableBooleanAdapter.toJson(writer, value_.moving)
    writer.endObject()
  }
}
