/*
 * Reads and writes SensorDto as a JSON object with one optional key, sensorType. Parsing walks the
 * object, skips unknown keys, and clears bit 0 of a mask when sensorType appears. The mask then
 * picks between the plain constructor and a defaults constructor cached in constructorRef. Writing
 * always emits sensorType through the same nullable string adapter.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SensorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SensorDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("sensorType")

  private val nullableStringAdapter: JsonAdapter<String?>

  // Defaults constructor, looked up on first use
  @Volatile
  private var constructorRef: Constructor<SensorDto>? = null

  init {
    val emptySet = emptySet<Annotation>()

    nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "sensorType")
  }

  override fun toString(): String = "GeneratedJsonAdapter(SensorDto)"

  override fun fromJson(reader: JsonReader): SensorDto {
    reader.beginObject()

    // A cleared bit marks a property that was read from JSON
    var mask = -1

    var sensorType: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sensorType = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
      }
    }

    reader.endObject()

    // -2 means bit 0 was cleared, so sensorType came from the JSON, even as an explicit null, and
    // is passed on directly.
    return if (mask == -2) {
      SensorDto(
        sensorType
      )
    } else {
      // An absent key leaves mask at -1. The defaults constructor takes the mask and a null marker
      // and applies SensorDto's declared default for sensorType instead of null.
      val localConstructor: Constructor<SensorDto> = this.constructorRef
          ?: SensorDto::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        sensorType,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SensorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("sensorType")
    nullableStringAdapter.toJson(writer, value_.sensorType)

    writer.endObject()
  }
}
