/*
 * Converts PluginRenderResponse to and from a JSON object with keys documentBytes and warnings,
 * handing each value to an adapter obtained from the supplied Moshi. fromJson gathers the fields
 * into locals in whatever order they arrive and records in a bitmask whether the defaulted
 * warnings key appeared. It then builds the object through the primary constructor, or through a
 * defaults constructor found by reflection and cached in constructorRef when warnings is absent.
 * toJson writes both keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Handles Moshi-based serialization and deserialization of the [PluginRenderResponse] class.
 */
public class PluginRenderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PluginRenderResponse>() {
  /**
   * selectName returns a key's position in this list, so documentBytes maps to 0 and warnings to
   * 1, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentBytes",
      "warnings")

  @Suppress("UNCHECKED_CAST")
  private val byteArrayAdapter: JsonAdapter<ByteArray> =
      moshi.adapter(ByteArray::class.java, emptySet(),
      "documentBytes")

  public override fun toString(): String = "GeneratedJsonAdapter(PluginRenderResponse)"

  @Suppress("UNCHECKED_CAST")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "warnings")

  /**
   * Filled on the first fromJson call that lacks warnings; concurrent first calls may each look it
   * up, and a later write simply replaces an earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<PluginRenderResponse>? = null

  @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): PluginRenderResponse {
    var documentBytes: ByteArray? = null
    var warnings: List<String>? = null
    // All 32 bits start set, and bit 1 stands for warnings; reading that key clears it, so an
    // object with both keys leaves 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once with unexpectedNull, while an absent key is only reported
        // after the loop by missingProperty; a repeated key keeps its last value.
        0 -> documentBytes = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentBytes", "documentBytes", reader)
        1 -> {
          warnings = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warnings", "warnings", reader)
          // warnings has a default value; mark it as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // Every defaulted property was read, so the primary constructor can be used.
      return PluginRenderResponse(
          documentBytes = documentBytes ?: throw Util.missingProperty("documentBytes", "documentBytes", reader),
          warnings = warnings as List<String>
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing properties.
      val localConstructor: Constructor<PluginRenderResponse> = this.constructorRef
          ?: PluginRenderResponse::class.java.getDeclaredConstructor(ByteArray::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          documentBytes ?: throw Util.missingProperty("documentBytes", "documentBytes", reader),
          warnings,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PluginRenderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentBytes")
    byteArrayAdapter.toJson(writer, value_.documentBytes)
    writer.name("warnings")
    listOfStringAdapter.toJson(writer, value_.warnings)
    writer.endObject()
  }
}
