/*
 * Converts SensorSourceServiceDto to and from a JSON object with four keys. fromJson reads keys in
 * any order, skips unknown ones, and clears one mask bit per key found: bit 0 for sensors, bit 1
 * for locationCharacterization, bit 2 for supportedFuelTypes and bit 3 for
 * supportedEvConnectorTypes. When all four were seen, the plain constructor is used. Otherwise the
 * mask goes to a defaults constructor, looked up once and kept in constructorRef, so missing keys
 * take the class defaults. The three list properties reject an explicit JSON null, while
 * locationCharacterization accepts it.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SensorSourceServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SensorSourceServiceDto>()
        {

  /**
   * The index order here fixes the numbers selectName returns, which the when cases below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sensors", "locationCharacterization",
      "supportedFuelTypes", "supportedEvConnectorTypes")

  private val listOfSensorDtoAdapter: JsonAdapter<List<SensorDto>>

  private val nullableLongAdapter: JsonAdapter<Long?>

  private val listOfStringAdapter: JsonAdapter<List<String>>

  // Defaults constructor, looked up on first use
  @Volatile
  private var constructorRef: Constructor<SensorSourceServiceDto>? = null

  init {
    val emptySet = emptySet<Annotation>()
    // Parsing of each element is delegated to the adapter that the Moshi instance supplies for
    // SensorDto.
    listOfSensorDtoAdapter =
                moshi.adapter(Types.newParameterizedType(List::class.java, SensorDto::class.java), emptySet,
                        "sensors")
    // Uses the boxed Long type so the adapter can produce null.
    nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet,
            "locationCharacterization")
    // Shared by both string-list properties.
    listOfStringAdapter =
                moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet, "supportedFuelTypes")
  }

  override fun toString(): String = "GeneratedJsonAdapter(SensorSourceServiceDto)"

  override fun fromJson(reader: JsonReader): SensorSourceServiceDto {
    reader.beginObject()

    // A cleared bit marks a property that was read from JSON
    var mask = -1

    var sensors: List<SensorDto>? = null

    var locationCharacterization: Long? = null

    var supportedFuelTypes: List<String>? = null

    var supportedEvConnectorTypes: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a non-null list throws here rather than falling back to the
          // empty-list default.
          sensors = listOfSensorDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensors",
                          "sensors", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          locationCharacterization = nullableLongAdapter.fromJson(reader)

          mask = mask and 2.inv()
        }
        2 -> {
          supportedFuelTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedFuelTypes",
                          "supportedFuelTypes", reader)

          mask = mask and 4.inv()
        }
        3 -> {
          supportedEvConnectorTypes =
                                  listOfStringAdapter.fromJson(reader) ?: throw
                          Util.unexpectedNull("supportedEvConnectorTypes",
                          "supportedEvConnectorTypes", reader)

          mask = mask and 8.inv()
        }
      }
    }

    reader.endObject()

    // -16 means the low four bits are all cleared, so every key was present and none of the casts
    // can meet null.
    return if (mask == -16) {
      SensorSourceServiceDto(
          sensors as List<SensorDto>,
          locationCharacterization,
          supportedFuelTypes as List<String>,
          supportedEvConnectorTypes as List<String>
      )
    } else {
      // Example: if only sensors is present, mask is -1 and not 1 = -2. Bits 1 to 3 stay set, so
      // locationCharacterization becomes null and both string lists become empty.
      val localConstructor: Constructor<SensorSourceServiceDto> = this.constructorRef
          ?: SensorSourceServiceDto::class.java.getDeclaredConstructor(List::class.java,
                    Long::class.javaObjectType, List::class.java, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          sensors,
          locationCharacterization,
          supportedFuelTypes,
          supportedEvConnectorTypes,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SensorSourceServiceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    // All four names are always written. A null locationCharacterization is emitted or dropped
    // according to the writer's serializeNulls setting.
    writer.name("sensors")
    listOfSensorDtoAdapter.toJson(writer, value_.sensors)

    writer.name("locationCharacterization")
    nullableLongAdapter.toJson(writer, value_.locationCharacterization)

    writer.name("supportedFuelTypes")
    listOfStringAdapter.toJson(writer, value_.supportedFuelTypes)

    writer.name("supportedEvConnectorTypes")
    listOfStringAdapter.toJson(writer, value_.supportedEvConnectorTypes)

    writer.endObject()
  }
}
