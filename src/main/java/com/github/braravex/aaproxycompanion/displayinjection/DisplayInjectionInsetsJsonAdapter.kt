/*
 * Converts DisplayInjectionInsets to and from a JSON object, reading each of the four keys through
 * one shared nullable Int adapter. fromJson records in a bitmask which keys appeared. When all
 * four appeared it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * defaults constructor, which it finds by reflection and caches in constructorRef. toJson always
 * writes all four keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "removal", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class DisplayInjectionInsetsJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInjectionInsets>() {
  /**
   * The order of names here sets the selectName results 0 to 3 that fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "top")

  @Volatile
  private var constructorRef: Constructor<DisplayInjectionInsets>? = null

  override fun fromJson(reader: JsonReader): DisplayInjectionInsets {
    var top: Int? = null
    var bottom: Int? = null
    var left: Int? = null
    var right: Int? = null
    // Starts with every bit set, and clearing bit n marks parameter n as supplied. For example, if
    // only top and left are present the mask ends as 0xfffffffa, so bottom and right keep their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated known key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          top = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still counts as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bottom = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          left = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          right = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      return DisplayInjectionInsets(
          top = top,
          bottom = bottom,
          left = left,
          right = right,
      )
    }
    // Concurrent first calls may each look the constructor up, and the volatile field keeps
    // whichever was written last.
    val localConstructor: Constructor<DisplayInjectionInsets> = this.constructorRef ?:
        DisplayInjectionInsets::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        top,
        bottom,
        left,
        right,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisplayInjectionInsets?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top")
    nullableIntAdapter.toJson(writer, value_.top)
    writer.name("bottom")
    nullableIntAdapter.toJson(writer, value_.bottom)
    writer.name("left")
    nullableIntAdapter.toJson(writer, value_.left)
    writer.name("right")
    nullableIntAdapter.toJson(writer, value_.right)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DisplayInjectionInsets").append(')') }
}
