/*
 * Converts plugin render requests between JSON objects and PluginRenderRequest instances with
 * Moshi, using adapters for strings, the navigation state, string-to-string maps and ints.
 * fromJson accepts keys in any order, rejects explicit nulls, skips unknown keys and uses mask to
 * record whether config, the single defaulted property, was present. After the object closes, it
 * builds the request through the primary constructor when config was read. Otherwise it builds it
 * through a cached reflective call to the defaults constructor. toJson emits all seven properties,
 * writing the Kotlin property data under the JSON name data.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PluginRenderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PluginRenderRequest>() {
  /**
   * The index of each name here must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pluginId", "navigationState",
      "data", "config", "widthPx", "heightPx", "densityDpi")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pluginId")

  private val navigationStateAdapter: JsonAdapter<NavigationState> =
      moshi.adapter(NavigationState::class.java, emptySet(), "navigationState")

  /**
   * Used for both data and config.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "data")

  /**
   * Used for widthPx, heightPx and densityDpi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "widthPx")

  /**
   * Holds the defaults constructor once the first call needs it; concurrent first calls may each
   * look it up, getting the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PluginRenderRequest>? = null

  /**
   * 41 is the exact length of the result: 21 characters of prefix, 19 for PluginRenderRequest and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PluginRenderRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PluginRenderRequest {
    reader.beginObject()
    var pluginId: String? = null
    var navigationState: NavigationState? = null
    // Error messages report this local as data_ and its JSON key as data.
    var data_: Map<String, String>? = null
    var config: Map<String, String>? = null
    var widthPx: Int? = null
    var heightPx: Int? = null
    var densityDpi: Int? = null
    // All bits start set; only bit 3, the parameter index of config, is ever cleared, which tells
    // the defaults constructor to keep the supplied value.
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      // A repeated key keeps its later value; an explicit null for any key throws, so only
      // omitting config brings in its default.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("pluginId", "pluginId", reader)
          }
          pluginId = value
        }
        1 -> {
          val value = navigationStateAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("navigationState", "navigationState", reader)
          }
          navigationState = value
        }
        2 -> {
          val value = mapOfStringStringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("data_", "data", reader)
          }
          data_ = value
        }
        3 -> {
          val value = mapOfStringStringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("config", "config", reader)
          }
          config = value

          // 0xfffffff7 clears bit 3 (0x08).
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("widthPx", "widthPx", reader)
          }
          widthPx = value
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("heightPx", "heightPx", reader)
          }
          heightPx = value
        }
        6 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("densityDpi", "densityDpi", reader)
          }
          densityDpi = value
        }
        -1 -> {
          // Unknown keys and their values are discarded without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // JSON without config leaves the mask at 0xffffffff, which fails this test and goes to the
    // defaults constructor. The cast to Map below is reached only after config received a non-null
    // value.
    if (mask == 0xfffffff7.toInt()) {
      // The property with a default value was read, so the primary constructor is used
      return PluginRenderRequest(
        pluginId = pluginId ?: throw missingProperty("pluginId", "pluginId", reader),
        navigationState = navigationState ?: throw missingProperty("navigationState",
            "navigationState", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader),
        config = config as Map<String, String>,
        widthPx = widthPx ?: throw missingProperty("widthPx", "widthPx", reader),
        heightPx = heightPx ?: throw missingProperty("heightPx", "heightPx", reader),
        densityDpi = densityDpi ?: throw missingProperty("densityDpi", "densityDpi",
            reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: PluginRenderRequest::class.java.getDeclaredConstructor(
        String::class.java,
        NavigationState::class.java,
        Map::class.java,
        Map::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Arguments follow declaration order, then the mask and a null marker. The parameter list
      // above has four ints because the last one is the mask, and a null config with bit 3 set
      // lets the constructor supply the default.
      return constructor.newInstance(
          /* pluginId = */ pluginId ?: throw missingProperty("pluginId", "pluginId",
            reader),
          /* navigationState = */ navigationState ?: throw missingProperty("navigationState",
            "navigationState", reader),
          /* data = */ data_ ?: throw missingProperty("data_", "data", reader),
          /* config = */ config,
          /* widthPx = */ widthPx ?: throw missingProperty("widthPx", "widthPx",
            reader),
          /* heightPx = */ heightPx ?: throw missingProperty("heightPx", "heightPx",
            reader),
          /* densityDpi = */ densityDpi ?: throw missingProperty("densityDpi", "densityDpi",
            reader),
          /* mask = */ mask,
        /* constructorMarker = */ null
      )
    }
  }

  /**
   * Null input throws; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: PluginRenderRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // config is always written, so reading this output back takes the primary-constructor branch.
    writer.beginObject()
    writer.name("pluginId")
    stringAdapter.toJson(writer, value.pluginId)
    writer.name("navigationState")
    navigationStateAdapter.toJson(writer, value.navigationState)
    writer.name("data")
    mapOfStringStringAdapter.toJson(writer, value.data)
    writer.name("config")
    mapOfStringStringAdapter.toJson(writer, value.config)
    writer.name("widthPx")
    intAdapter.toJson(writer, value.widthPx)
    writer.name("heightPx")
    intAdapter.toJson(writer, value.heightPx)
    writer.name("densityDpi")
    intAdapter.toJson(writer, value.densityDpi)
    writer.endObject()
  }
}
