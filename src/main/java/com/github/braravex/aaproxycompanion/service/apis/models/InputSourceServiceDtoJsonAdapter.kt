/*
 * Reads and writes InputSourceServiceDto as a JSON object with five fields. fromJson walks the
 * object once and matches each name against options. It hands each value to the Moshi adapter for
 * that field's type and clears one bit of mask0 per field it sees. When all five fields appear,
 * the object is built directly. Otherwise the bits still set go to the synthetic defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes the same five
 * names in a fixed order with the same adapters.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class InputSourceServiceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputSourceServiceDto>() {
  /**
   * The order here fixes the indexes selectName returns, which must match the when branches and
   * mask bits below: keycodesSupported is index 0 and bit 0x1, and displayId is index 4 and bit
   * 0x10.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("keycodesSupported", "touchscreen", "touchpad",
      "feedbackEventsSupported", "displayId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(
          Types.newParameterizedType(kotlin.collections.List::class.java, Int::class.javaObjectType),
          emptySet(), "keycodesSupported")

  private val listOfTouchScreenDtoAdapter: JsonAdapter<List<TouchScreenDto>> =
      moshi.adapter(
          Types.newParameterizedType(kotlin.collections.List::class.java, TouchScreenDto::class.java),
          emptySet(), "touchscreen")

  private val listOfTouchPadDtoAdapter: JsonAdapter<List<TouchPadDto>> =
      moshi.adapter(
          Types.newParameterizedType(kotlin.collections.List::class.java, TouchPadDto::class.java),
          emptySet(), "touchpad")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(
          Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java),
          emptySet(), "feedbackEventsSupported")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "displayId")

  @Volatile
  private var constructorRef: Constructor<InputSourceServiceDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InputSourceServiceDto)"

  override fun fromJson(reader: JsonReader): InputSourceServiceDto {
    var keycodesSupported_: List<Int>? = null
    var touchscreen_: List<TouchScreenDto>? = null
    var touchpad_: List<TouchPadDto>? = null
    var feedbackEventsSupported_: List<String>? = null
    var displayId_: Long? = null
    // Starts with all 32 bits set. Each field that is read clears its own bit, so any of the low
    // five bits still set after the loop marks an absent field.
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
          // A JSON null throws here instead of being stored, so a read list is never null; the
          // three list fields below follow the same rule, and a repeated name keeps the last
          // value.
          keycodesSupported_ = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keycodesSupported",
              "keycodesSupported", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          touchscreen_ = listOfTouchScreenDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchscreen",
              "touchscreen", reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          touchpad_ = listOfTouchPadDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchpad",
              "touchpad", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          feedbackEventsSupported_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackEventsSupported",
              "feedbackEventsSupported", reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          // Unlike the lists, null is accepted here and still counts as present, so an explicit
          // null displayId clears its bit.
          displayId_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, reached only when all five names appeared.
    // Input with only keycodesSupported and displayId leaves 0xffffffee, so the defaults path
    // runs; the casts below hold because each list was read non-null.
    if (mask0 == 0xffff_ffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InputSourceServiceDto(
          keycodesSupported = keycodesSupported_ as List<Int>,
          touchscreen = touchscreen_ as List<TouchScreenDto>,
          touchpad = touchpad_ as List<TouchPadDto>,
          feedbackEventsSupported = feedbackEventsSupported_ as List<String>,
          displayId = displayId_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InputSourceServiceDto> = this.constructorRef ?:
          InputSourceServiceDto::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, List::class.java, List::class.java, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The five values go in with null for absent ones, then mask0, whose set bits tell the
      // constructor which parameters take their declared defaults, then the null marker argument.
      return localConstructor.newInstance(
          keycodesSupported_,
          touchscreen_,
          touchpad_,
          feedbackEventsSupported_,
          displayId_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: InputSourceServiceDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keycodesSupported")
    listOfIntAdapter.toJson(writer, `value_`.keycodesSupported)
    writer.name("touchscreen")
    listOfTouchScreenDtoAdapter.toJson(writer, `value_`.touchscreen)
    writer.name("touchpad")
    listOfTouchPadDtoAdapter.toJson(writer, `value_`.touchpad)
    writer.name("feedbackEventsSupported")
    listOfStringAdapter.toJson(writer, `value_`.feedbackEventsSupported)
    writer.name("displayId")
    nullableLongAdapter.toJson(writer, `value_`.displayId)
    writer.endObject()
  }
}
