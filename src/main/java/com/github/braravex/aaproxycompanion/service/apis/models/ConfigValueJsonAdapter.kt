/*
 * Converts ConfigValue to and from a JSON object with five optional fields, each handled by a
 * Moshi adapter built once in the constructor. Reading accepts fields in any order, skips unknown
 * names and leaves absent fields null. Writing names all five fields; whether nulls actually
 * appear depends on the writer's serializeNulls setting.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [ConfigValue].
 */
class ConfigValueJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigValue>() {

  /**
   * Positions 0 to 4 map to the when branches in fromJson. Reordering this list without reordering
   * the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("typ", "description", "values", "advanced", "requires")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typ")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "values")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be read as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "advanced")

  /**
   * Because requires is typed Any, Moshi's object adapter returns whatever structure the JSON
   * holds, such as maps, lists, strings, numbers or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "requires")

  override fun fromJson(reader: JsonReader): ConfigValue {
    var typ: String? = null
    var description: String? = null
    var values: List<String>? = null
    var advanced: Boolean? = null
    var requires: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typ = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> values = nullableListOfStringAdapter.fromJson(reader)
        3 -> advanced = nullableBooleanAdapter.fromJson(reader)
        4 -> requires = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigValue(
        typ = typ,
        description = description,
        values = values,
        advanced = advanced,
        requires = requires
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typ")
    nullableStringAdapter.toJson(writer, value_.typ)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("values")
    nullableListOfStringAdapter.toJson(writer, value_.values)
    writer.name("advanced")
    nullableBooleanAdapter.toJson(writer, value_.advanced)
    writer.name("requires")
    // requires is written back through the object adapter, which serializes according to the
    // runtime class of the stored value.
    nullableAnyAdapter.toJson(writer, value_.requires)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ConfigValue").append(')')
    }
}
