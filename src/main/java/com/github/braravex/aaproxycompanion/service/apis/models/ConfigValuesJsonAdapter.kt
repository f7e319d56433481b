/*
 * Reads and writes ConfigValues as a JSON object with the keys title, values, subsections,
 * advanced, requires and collapsed_by_default, and maps the last key to collapsedByDefault. Each
 * key is matched by its index in options and parsed by a Moshi adapter obtained once in the
 * constructor; subsections goes through a List<ConfigValues> adapter, which uses whatever adapter
 * Moshi finds for ConfigValues on each nested element. A six-bit mask tracks which keys appeared
 * and decides between a direct constructor call and a cached reflective call to the
 * default-argument constructor.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigValuesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigValues>() {
  /**
   * The order of these names fixes the indices 0 to 5 used by the when below, so reordering them
   * without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values", "subsections",
      "advanced", "requires", "collapsed_by_default")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableMapOfStringConfigValueAdapter: JsonAdapter<Map<String, ConfigValue>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      ConfigValue::class.java), emptySet(), "values")

  private val nullableListOfConfigValuesAdapter: JsonAdapter<List<ConfigValues>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfigValues::class.java), emptySet(),
      "subsections")

  /**
   * This adapter is shared by advanced and collapsed_by_default, and the boxed Boolean type lets
   * either hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "advanced")

  /**
   * Parsing through Any leaves requires as whatever structure the JSON held, such as maps, lists,
   * strings, numbers or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "requires")

  @Volatile
  private var constructorRef: Constructor<ConfigValues>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ConfigValues").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigValues {
    var title: String? = null
    var values: Map<String, ConfigValue>? = null
    var subsections: List<ConfigValues>? = null
    var advanced: Boolean? = null
    var requires: Any? = null
    var collapsedByDefault: Boolean? = null
    // The mask starts as all ones, and each branch clears its own bit, 0 through 5 in options
    // order; if only title and advanced arrive, bits 0 and 3 are cleared, giving 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          values = nullableMapOfStringConfigValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subsections = nullableListOfConfigValuesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          advanced = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          requires = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          collapsedByDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options are dropped together with their values, whatever their shape, so
          // extra keys do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means all six bits were cleared, so every key was present and the plain
    // constructor is enough; a key given as JSON null still counts as present.
    if (mask0 == 0xffffffc0.toInt()) {
      return ConfigValues(
        title = title,
        values = values,
        subsections = subsections,
        advanced = advanced,
        requires = requires,
        collapsedByDefault = collapsedByDefault,
      )
    }

    // Otherwise the synthetic constructor receives the mask, and each bit still set makes it use
    // that parameter's default, which is null for all six parameters.
    val localConstructorRef = constructorRef
    @Suppress("NAME_SHADOWING")
    val constructorRef = localConstructorRef ?:
        ConfigValues::class.java.getDeclaredConstructor(String::class.java, Map::class.java, List::class.java, Boolean::class.javaObjectType, Any::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructorRef.newInstance(
      title,
      values,
      subsections,
      advanced,
      requires,
      collapsedByDefault,
      mask0,
      null
    )
  }

  /**
   * Names are written for all six keys in a fixed order, and null handling for each value is left
   * to that value's adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("values")
    nullableMapOfStringConfigValueAdapter.toJson(writer, value_.values)
    writer.name("subsections")
    nullableListOfConfigValuesAdapter.toJson(writer, value_.subsections)
    writer.name("advanced")
    nullableBooleanAdapter.toJson(writer, value_.advanced)
    writer.name("requires")
    nullableAnyAdapter.toJson(writer, value_.requires)
    writer.name("collapsed_by_default")
    nullableBooleanAdapter.toJson(writer, value_.collapsedByDefault)
    writer.endObject()
  }
}
