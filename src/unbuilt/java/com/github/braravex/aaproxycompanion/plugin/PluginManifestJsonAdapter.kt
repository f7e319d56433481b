/*
 * Converts a plugin manifest between JSON objects and PluginManifest instances with Moshi, passing
 * each property's value to a type-specific adapter fetched from the Moshi instance at
 * construction. fromJson matches each key against options by position and fills nullable locals.
 * For each of the two defaulted properties it sees, it clears a bit in mask. After the object
 * closes, it either calls the primary constructor or calls the defaults constructor reflectively
 * with that mask, caching the constructor in constructorRef. toJson writes all eight properties in
 * a fixed order.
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
import model.PluginActions
import model.PluginDataKeys

public class PluginManifestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PluginManifest>() {
  /**
   * The position of each name is the index that selectName returns, so the branch numbers in
   * fromJson depend on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pluginId", "version",
      "displayName", "initialScreen", "screens", "requestedPluginDataKeys", "customDataKeys",
      "supportedActions")

  /**
   * Shared by pluginId, displayName and initialScreen.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pluginId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * Shared by screens and customDataKeys.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "screens")

  private val listOfPluginDataKeysAdapter: JsonAdapter<List<PluginDataKeys>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PluginDataKeys::class.java),
      emptySet(), "requestedPluginDataKeys")

  private val listOfPluginActionsAdapter: JsonAdapter<List<PluginActions>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PluginActions::class.java),
      emptySet(), "supportedActions")

  /**
   * Holds the defaults constructor once the first call needs it; it is volatile so other threads
   * see the stored value, and concurrent first calls may each look it up, getting the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PluginManifest>? = null

  /**
   * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for
   * PluginManifest and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PluginManifest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PluginManifest {
    reader.beginObject()
    var pluginId: String? = null
    var version: Int? = null
    var displayName: String? = null
    var initialScreen: String? = null
    var screens: List<String>? = null
    var requestedPluginDataKeys: List<PluginDataKeys>? = null
    var customDataKeys: List<String>? = null
    var supportedActions: List<PluginActions>? = null
    // Every bit starts set, and a set bit at position i tells the defaults constructor to use the
    // default for parameter i; only bit 6 (customDataKeys) and bit 7 (supportedActions) are ever
    // cleared here.
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      // A key seen twice keeps its later value, and an explicit JSON null for any property throws,
      // so only an absent key falls back to a default.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("pluginId", "pluginId", reader)
          }
          pluginId = value
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("version", "version", reader)
          }
          version = value
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("displayName", "displayName", reader)
          }
          displayName = value
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("initialScreen", "initialScreen", reader)
          }
          initialScreen = value
        }
        4 -> {
          val value = listOfStringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("screens", "screens", reader)
          }
          screens = value
        }
        5 -> {
          val value = listOfPluginDataKeysAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("requestedPluginDataKeys", "requestedPluginDataKeys",
                reader)
          }
          requestedPluginDataKeys = value
        }
        6 -> {
          val value = listOfStringAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("customDataKeys", "customDataKeys", reader)
          }
          customDataKeys = value

          // 0xffffffbf clears bit 6 (0x40), the parameter index of customDataKeys.
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          val value = listOfPluginActionsAdapter.fromJson(reader)
          if (value == null) {
            throw unexpectedNull("supportedActions", "supportedActions", reader)
          }
          supportedActions = value

          // 0xffffff7f clears bit 7 (0x80), the parameter index of supportedActions.
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Keys not in options are skipped along with their whole value, so unknown fields never
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is the mask with bits 6 and 7 both cleared; if supportedActions is absent, the
    // mask stays 0xffffffbf and the else branch runs. The casts below see only non-null values,
    // because a bit is cleared only after a non-null assignment.
    if (mask == 0xffffff3f.toInt()) {
      // Every property with a default value was read, so the primary constructor is used
      return PluginManifest(
        pluginId = pluginId ?: throw missingProperty("pluginId", "pluginId", reader),
        version = version ?: throw missingProperty("version", "version", reader),
        displayName = displayName ?: throw missingProperty("displayName", "displayName",
            reader),
        initialScreen = initialScreen ?: throw missingProperty("initialScreen",
            "initialScreen", reader),
        screens = screens ?: throw missingProperty("screens", "screens", reader),
        requestedPluginDataKeys = requestedPluginDataKeys ?:
            throw missingProperty("requestedPluginDataKeys", "requestedPluginDataKeys",
            reader),
        customDataKeys = customDataKeys as List<String>,
        supportedActions = supportedActions as List<PluginActions>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: PluginManifest::class.java.getDeclaredConstructor(
        String::class.java,
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Arguments follow declaration order, then the mask and a null marker. customDataKeys or
      // supportedActions may be null here, and their still-set mask bit makes the constructor use
      // the default; required properties still throw missingProperty when absent.
      return constructor.newInstance(
          /* pluginId = */ pluginId ?: throw missingProperty("pluginId", "pluginId",
            reader),
          /* version = */ version ?: throw missingProperty("version", "version",
            reader),
          /* displayName = */ displayName ?: throw missingProperty("displayName",
            "displayName", reader),
          /* initialScreen = */ initialScreen ?: throw missingProperty("initialScreen",
            "initialScreen", reader),
          /* screens = */ screens ?: throw missingProperty("screens", "screens",
            reader),
          /* requestedPluginDataKeys = */ requestedPluginDataKeys ?:
              throw missingProperty("requestedPluginDataKeys", "requestedPluginDataKeys",
              reader),
          /* customDataKeys = */ customDataKeys,
          /* supportedActions = */ supportedActions,
          /* mask = */ mask,
        /* constructorMarker = */ null
      )
    }
  }

  /**
   * Null input throws; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: PluginManifest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted properties are written too, so the output carries all eight keys and reading it
    // back takes the primary-constructor branch of fromJson.
    writer.beginObject()
    writer.name("pluginId")
    stringAdapter.toJson(writer, value.pluginId)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("initialScreen")
    stringAdapter.toJson(writer, value.initialScreen)
    writer.name("screens")
    listOfStringAdapter.toJson(writer, value.screens)
    writer.name("requestedPluginDataKeys")
    listOfPluginDataKeysAdapter.toJson(writer, value.requestedPluginDataKeys)
    writer.name("customDataKeys")
    listOfStringAdapter.toJson(writer, value.customDataKeys)
    writer.name("supportedActions")
    listOfPluginActionsAdapter.toJson(writer, value.supportedActions)
    writer.endObject()
  }
}
