/*
 * Converts ConfigValuesFlat to and from a JSON object with a single titles key and hands the list
 * itself to a Moshi adapter for MutableList<ConfigValueFlat>. fromJson records in a bit mask
 * whether titles was seen. If it was, fromJson calls the constructor directly; otherwise it calls
 * Kotlin's synthetic default-argument constructor through reflection and caches that constructor
 * after the first lookup.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigValuesFlatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigValuesFlat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("titles")

  private val nullableMutableListOfConfigValueFlatAdapter: JsonAdapter<MutableList<ConfigValueFlat>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ConfigValueFlat::class.java),
      emptySet(), "titles")

  @Volatile
  private var constructorRef: Constructor<ConfigValuesFlat>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConfigValuesFlat").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigValuesFlat {
    var titles: MutableList<ConfigValueFlat>? = null
    // A bit set to 1 marks a parameter that has not been seen; reading titles clears bit 0, so a
    // present key leaves 0xfffffffe and an absent key leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          titles = nullableMutableListOfConfigValueFlatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return ConfigValuesFlat(
        titles = titles,
      )
    }

    // The synthetic constructor takes the arguments, the mask and a marker, and each set mask bit
    // makes it use the declared default, which is null for titles. Two threads may both look it up
    // and both store it.
    val constructorRef = constructorRef ?:
        ConfigValuesFlat::class.java.getDeclaredConstructor(MutableList::class.java,
        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructorRef.newInstance(
      titles,
      mask0,
      null
    )
  }

  /**
   * The titles name is always written, and null handling for its value is left to the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigValuesFlat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titles")
    nullableMutableListOfConfigValueFlatAdapter.toJson(writer, value_.titles)
    writer.endObject()
  }
}
