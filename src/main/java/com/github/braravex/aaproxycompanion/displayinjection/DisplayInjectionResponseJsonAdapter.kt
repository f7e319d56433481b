/*
 * Converts DisplayInjectionResponse to and from a JSON object whose snake_case keys map to the
 * five properties. fromJson rejects an explicit null for any of them and clears one mask bit for
 * each key it reads. It builds the object directly only when all five keys appeared; otherwise the
 * mask goes to Kotlin's defaults constructor, which is looked up once by reflection and cached.
 * toJson writes all five keys in declaration order.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "removal", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class DisplayInjectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInjectionResponse>()
    {
  private val options: JsonReader.Options =
      JsonReader.Options.of("enabled", "requires_reconnect", "display_id_mode", "file", "displays")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  /**
   * One String adapter serves both display_id_mode and file.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayIdMode")

  /**
   * List elements are converted by whatever adapter this Moshi instance supplies for
   * InjectDisplayProfile.
   */
  private val listOfInjectDisplayProfileAdapter: JsonAdapter<List<InjectDisplayProfile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InjectDisplayProfile::class.java),
      emptySet(), "displays")

  @Volatile
  private var constructorRef: Constructor<DisplayInjectionResponse>? = null

  override fun fromJson(reader: JsonReader): DisplayInjectionResponse {
    // These starting values never reach the result. A key that is absent leaves its mask bit set,
    // so the constructor puts in the declared default instead, such as true rather than false for
    // enabled.
    var enabled: Boolean? = false
    var requiresReconnect: Boolean? = false
    var displayIdMode: String? = null
    var file: String? = null
    var displays: List<InjectDisplayProfile>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = booleanAdapter.fromJson(reader)
          if (enabled == null) {
            // The property is non-nullable, so an explicit JSON null fails here instead of falling
            // back to the default.
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          requiresReconnect = booleanAdapter.fromJson(reader)
          if (requiresReconnect == null) {
            throw Util.unexpectedNull("requiresReconnect", "requires_reconnect", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayIdMode = stringAdapter.fromJson(reader)
          if (displayIdMode == null) {
            throw Util.unexpectedNull("displayIdMode", "display_id_mode", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          file = stringAdapter.fromJson(reader)
          if (file == null) {
            throw Util.unexpectedNull("file_", "file", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          displays = listOfInjectDisplayProfileAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("displays", "displays", reader)
          // Bits 0 through 4 follow parameter order: enabled, requires_reconnect, display_id_mode,
          // file, displays.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"enabled":false,"file":"x"} leaves the mask at 0xfffffff6, so
    // requiresReconnect becomes true, displayIdMode becomes "auto_max_plus_one" and displays
    // becomes empty. Only a mask of 0xffffffe0 means every local holds a non-null value.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set
      return DisplayInjectionResponse(
          enabled = enabled!!,
          requiresReconnect = requiresReconnect!!,
          displayIdMode = displayIdMode!!,
          file = file!!,
          displays = displays!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DisplayInjectionResponse> = this.constructorRef ?:
          DisplayInjectionResponse::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor requires.
      return localConstructor.newInstance(
          enabled,
          requiresReconnect,
          displayIdMode,
          file,
          displays,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisplayInjectionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("requires_reconnect")
    booleanAdapter.toJson(writer, value_.requiresReconnect)
    writer.name("display_id_mode")
    stringAdapter.toJson(writer, value_.displayIdMode)
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("displays")
    listOfInjectDisplayProfileAdapter.toJson(writer, value_.displays)
    writer.endObject()
  }

  /**
   * Capacity 46 equals the length of the built string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DisplayInjectionResponse").append(')') }
}
