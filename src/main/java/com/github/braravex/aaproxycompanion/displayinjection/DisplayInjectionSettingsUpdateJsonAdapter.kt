/*
 * Reads and writes DisplayInjectionSettingsUpdate as a JSON object with a single optional enabled
 * key. fromJson clears one mask bit when the key appears; otherwise it passes the mask to Kotlin's
 * defaults constructor, which is cached after its first reflective lookup. Because the default is
 * null, an absent key and an explicit null both give enabled == null.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "removal", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class DisplayInjectionSettingsUpdateJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisplayInjectionSettingsUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  @Volatile
  private var constructorRef: Constructor<DisplayInjectionSettingsUpdate>? = null

  override fun fromJson(reader: JsonReader): DisplayInjectionSettingsUpdate {
    var enabled: Boolean? = null
    // Bit 0 stays set only while enabled has not been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key appeared, as in {"enabled":true}, while {} leaves the mask at -1
    // and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      return DisplayInjectionSettingsUpdate(
          enabled = enabled
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DisplayInjectionSettingsUpdate> = this.constructorRef ?:
          DisplayInjectionSettingsUpdate::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // A mask of -1 tells the constructor to use the default for enabled, so the null local is
      // ignored.
      return localConstructor.newInstance(
          enabled,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisplayInjectionSettingsUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * Capacity 52 equals the length of the built string.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DisplayInjectionSettingsUpdate").append(')') }
}
