/*
 * Reads and writes InsetsDto as a JSON object with four optional Long fields, all handled by one
 * shared nullable Long adapter. fromJson clears one bit of mask0 per field it meets. Unless all
 * four fields appeared, it builds the object through the synthetic defaults constructor cached in
 * constructorRef. toJson always writes all four names.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class InsetsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsetsDto>() {
  /**
   * Index order here matches the when branches and mask bits, from top at index 0 and bit 0x1
   * through right at index 3 and bit 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "top")

  @Volatile
  private var constructorRef: Constructor<InsetsDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InsetsDto)"

  override fun fromJson(reader: JsonReader): InsetsDto {
    var top_: Long? = null
    var bottom_: Long? = null
    var left_: Long? = null
    var right_: Long? = null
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
          // An explicit JSON null is stored and clears the bit like any other value; a repeated
          // name keeps the last one.
          top_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          bottom_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          left_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          right_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. Input with only top and left leaves 0xfffffffa,
    // so the defaults path runs with bits 0x2 and 0x8 set; every InsetsDto default is null, so
    // bottom and right come out null either way.
    if (mask0 == 0xffff_fff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InsetsDto(
          top = top_,
          bottom = bottom_,
          left = left_,
          right = right_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InsetsDto> = this.constructorRef ?:
          InsetsDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // mask0 picks which of the four values the constructor replaces with defaults; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          top_,
          bottom_,
          left_,
          right_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: InsetsDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top")
    nullableLongAdapter.toJson(writer, `value_`.top)
    writer.name("bottom")
    nullableLongAdapter.toJson(writer, `value_`.bottom)
    writer.name("left")
    nullableLongAdapter.toJson(writer, `value_`.left)
    writer.name("right")
    nullableLongAdapter.toJson(writer, `value_`.right)
    writer.endObject()
  }
}
