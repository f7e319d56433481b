/*
 * Converts BatteryData to and from a JSON object with five snake_case keys, using one shared
 * nullable Float adapter and one nullable Long adapter for the values. fromJson records in a bit
 * mask which keys appeared. It then calls either the plain constructor or a cached, reflectively
 * found defaults constructor that fills in absent properties. toJson writes all five keys in a
 * fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatteryDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatteryData>() {
  /**
   * Each name's position here is both its case number in fromJson and the mask bit it clears, so
   * reordering breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("battery_level_percentage",
      "battery_level_wh", "battery_capacity_wh", "reference_air_density", "external_temp_celsius")

  /**
   * The boxed Float type lets JSON null read as null, and this single instance serves all three
   * Float properties.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "batteryLevelPercentage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "batteryLevelWh")

  /**
   * This is set on the first parse that lacks a key. Concurrent first calls may each look it up,
   * and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BatteryData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BatteryData)"

  override fun fromJson(reader: JsonReader): BatteryData {
    var batteryLevelPercentage: Float? = null
    var batteryLevelWh: Long? = null
    var batteryCapacityWh: Long? = null
    var referenceAirDensity: Float? = null
    var externalTempCelsius: Float? = null
    // All bits start set, and each key read clears its own bit. A key given as JSON null still
    // clears it, and a repeated key is read again so its last value wins.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          batteryLevelPercentage = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          batteryLevelWh = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          batteryCapacityWh = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          referenceAirDensity = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          externalTempCelsius = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all clear. With only battery_level_wh present, -1 and
    // 0xfffffffd gives 0xfffffffd, which is not equal, so the else branch runs.
    if (mask == 0xffffffe0.toInt()) {
      return BatteryData(
          batteryLevelPercentage = batteryLevelPercentage,
          batteryLevelWh = batteryLevelWh,
          batteryCapacityWh = batteryCapacityWh,
          referenceAirDensity = referenceAirDensity,
          externalTempCelsius = externalTempCelsius,
      )
    } else {
      // This constructor takes the five values plus the mask and a marker. For each set bit it
      // ignores the passed value and uses the declared default, null.
      val localConstructor: Constructor<BatteryData> = this.constructorRef ?:
          BatteryData::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(batteryLevelPercentage, batteryLevelWh, batteryCapacityWh,
          referenceAirDensity, externalTempCelsius, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BatteryData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("battery_level_percentage")
    nullableFloatAdapter.toJson(writer, value.batteryLevelPercentage)
    writer.name("battery_level_wh")
    nullableLongAdapter.toJson(writer, value.batteryLevelWh)
    writer.name("battery_capacity_wh")
    nullableLongAdapter.toJson(writer, value.batteryCapacityWh)
    writer.name("reference_air_density")
    nullableFloatAdapter.toJson(writer, value.referenceAirDensity)
    writer.name("external_temp_celsius")
    nullableFloatAdapter.toJson(writer, value.externalTempCelsius)
    writer.endObject()
  }
}
