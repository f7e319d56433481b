/*
 * Reads and writes AudioConfigurationDto as a JSON object with three optional numeric keys. Unlike
 * the AppVersionInfo adapter, nothing here throws for a missing or null key, because each local
 * starts as null and goes straight into the constructor.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class AudioConfigurationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioConfigurationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("samplingRate", "numberOfBits",
      "numberOfChannels")

  /**
   * The boxed Long type lets the delegate adapter accept and return JSON null instead of requiring
   * a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "samplingRate")

  override fun toString(): String = "GeneratedJsonAdapter(AudioConfigurationDto)"

  override fun fromJson(reader: JsonReader): AudioConfigurationDto {
    var samplingRate: Long? = null
    var numberOfBits: Long? = null
    var numberOfChannels: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order in options. A repeated key keeps its last value, and
      // unknown keys are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> samplingRate = nullableLongAdapter.fromJson(reader)
        1 -> numberOfBits = nullableLongAdapter.fromJson(reader)
        2 -> numberOfChannels = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioConfigurationDto(
        samplingRate = samplingRate,
        numberOfBits = numberOfBits,
        numberOfChannels = numberOfChannels
    )
  }

  override fun toJson(writer: JsonWriter, value_: AudioConfigurationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether it then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("samplingRate")
    nullableLongAdapter.toJson(writer, value_.samplingRate)
    writer.name("numberOfBits")
    nullableLongAdapter.toJson(writer, value_.numberOfBits)
    writer.name("numberOfChannels")
    nullableLongAdapter.toJson(writer, value_.numberOfChannels)
    writer.endObject()
  }
}
