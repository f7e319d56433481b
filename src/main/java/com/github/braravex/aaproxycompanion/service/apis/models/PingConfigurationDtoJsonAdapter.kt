/*
 * Moshi adapter that reads and writes PingConfigurationDto as a JSON object with four nullable
 * long fields. While reading, it matches each name against the option table and clears one bit of
 * a mask per field seen. When all four fields were present, it calls the primary constructor
 * directly. Otherwise it calls the synthetic defaults constructor through reflection, caching it
 * in a volatile field. Writing emits all four names in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PingConfigurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PingConfigurationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeoutMs", "intervalMs", "highLatencyThresholdMs",
      "trackedPingCount")

  /**
   * One adapter serves all four fields because they all have type Long?.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeoutMs")

  @Volatile
  private var constructorRef: Constructor<PingConfigurationDto>? = null

  override fun fromJson(reader: JsonReader): PingConfigurationDto {
    var timeoutMs: Long? = null
    var intervalMs: Long? = null
    var highLatencyThresholdMs: Long? = null
    var trackedPingCount: Long? = null
    // All bits start set, and clearing bit n records that option index n was read; for example,
    // reading only timeoutMs leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property stays null instead of
          // taking its declared default.
          timeoutMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          intervalMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          highLatencyThresholdMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          trackedPingCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all cleared, so every field appeared and no defaults
    // are needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return PingConfigurationDto(timeoutMs, intervalMs, highLatencyThresholdMs, trackedPingCount)
    }
    // If threads race, the lookup may run more than once, and each stores an equivalent
    // constructor.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor takes the four values, then the mask, whose set bits mark
      // parameters that get their declared default, then a marker argument.
      localConstructor = PingConfigurationDto::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(timeoutMs, intervalMs, highLatencyThresholdMs,
        trackedPingCount, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PingConfigurationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeoutMs")
    nullableLongAdapter.toJson(writer, value_.timeoutMs)
    writer.name("intervalMs")
    nullableLongAdapter.toJson(writer, value_.intervalMs)
    writer.name("highLatencyThresholdMs")
    nullableLongAdapter.toJson(writer, value_.highLatencyThresholdMs)
    writer.name("trackedPingCount")
    nullableLongAdapter.toJson(writer, value_.trackedPingCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PingConfigurationDto").append(')')
    }
}
