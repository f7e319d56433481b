/*
 * Converts MelneLinVehicleProfileDto to and from JSON for Moshi. Reading walks the object once and
 * matches each key through the options table. It hands the value to the matching sub-adapter built
 * in the constructor, rejects explicit nulls, and clears one mask bit per key seen. If every key
 * appeared it calls the plain constructor; otherwise it calls the Kotlin defaults constructor,
 * which is found by reflection once and cached in constructorRef.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelneLinVehicleProfileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MelneLinVehicleProfileDto>() {
  /**
   * The order of names here fixes the index that selectName returns: id is 0 and phones is 5,
   * matching the when branches and the mask bits 0x1 to 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled", "info",
      "displays", "phones")

  /**
   * One String adapter serves both id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val melneLinVehicleInfoDtoAdapter: JsonAdapter<MelneLinVehicleInfoDto> =
      moshi.adapter(MelneLinVehicleInfoDto::class.java, emptySet(), "info")

  private val listOfMelneLinDisplayProfileDtoAdapter:
      JsonAdapter<List<MelneLinDisplayProfileDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MelneLinDisplayProfileDto::class.java), emptySet(), "displays")

  private val listOfMelneLinPhoneProfileDtoAdapter:
      JsonAdapter<List<MelneLinPhoneProfileDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MelneLinPhoneProfileDto::class.java), emptySet(), "phones")

  /**
   * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
   * just looks it up and stores it.
   */
  @Volatile
  private var constructorRef: Constructor<MelneLinVehicleProfileDto>? = null

  override fun fromJson(reader: JsonReader): MelneLinVehicleProfileDto {
    var id: String? = null
    var name: String? = null
    // Starts non-null because the reflective call below passes it into a primitive boolean
    // parameter, which cannot take null.
    var enabled: Boolean? = false
    var info: MelneLinVehicleInfoDto? = null
    var displays: List<MelneLinDisplayProfileDto>? = null
    var phones: List<MelneLinPhoneProfileDto>? = null
    // A bit stays set for every property that was absent, so its default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property throws through Util.unexpectedNull,
          // which reports the property, its JSON name and the reader path.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          info = melneLinVehicleInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
              "info", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          displays = listOfMelneLinDisplayProfileDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displays", "displays", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          phones = listOfMelneLinPhoneProfileDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("phones", "phones", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so equality means all six keys were read.
    // Example: if only enabled is missing, bit 0x4 stays set, mask0 is 0xffffffc4, and the
    // reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All properties were present.
      return MelneLinVehicleProfileDto(
          id = id as String,
          name = name as String,
          enabled = enabled as Boolean,
          info = info as MelneLinVehicleInfoDto,
          displays = displays as List<MelneLinDisplayProfileDto>,
          phones = phones as List<MelneLinPhoneProfileDto>
      )
    }
    // The synthetic constructor takes the six properties, then the int mask, then a
    // DefaultConstructorMarker that is passed as null below.
    val localConstructor: Constructor<MelneLinVehicleProfileDto> = this.constructorRef ?:
        MelneLinVehicleProfileDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, MelneLinVehicleInfoDto::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, name, enabled, info, displays, phones, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MelneLinVehicleProfileDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in options order, so output with non-null values always takes
    // fromJson's all-present path.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("info")
    melneLinVehicleInfoDtoAdapter.toJson(writer, value.info)
    writer.name("displays")
    listOfMelneLinDisplayProfileDtoAdapter.toJson(writer, value.displays)
    writer.name("phones")
    listOfMelneLinPhoneProfileDtoAdapter.toJson(writer, value.phones)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MelneLinVehicleProfileDto").append(')') }
}
