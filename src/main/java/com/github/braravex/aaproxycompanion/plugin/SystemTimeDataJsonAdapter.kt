/*
 * Maps SystemTimeData to a JSON object with epochMillis and formatted, decoding the long and the
 * nullable string through Moshi adapters. Because formatted has a default, fromJson records its
 * presence in a bitmask. It then chooses the primary constructor when formatted was read, or a
 * cached reflective defaults constructor when it was not.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SystemTimeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemTimeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("epochMillis", "formatted")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "epochMillis")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formatted")

  @Volatile
  private var constructorRef: Constructor<SystemTimeData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SystemTimeData)"

  public override fun fromJson(reader: JsonReader): SystemTimeData {
    var epochMillis: Long? = null
    var formatted: String? = null
    // Bit 1 tracks formatted: an object such as {"epochMillis":5} leaves mask0 at -1, so the
    // defaults constructor gets bit 1 set and fills formatted with its default null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null epochMillis fails immediately, while a missing one is only caught after endObject
        // by missingProperty in either branch.
        0 -> epochMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("epochMillis",
            "epochMillis", reader)
        1 -> {
          // A JSON null is accepted here and still counts as present, so
          // {"epochMillis":5,"formatted":null} takes the primary-constructor path.
          formatted = nullableStringAdapter.fromJson(reader)
          // formatted has a default value; mark it as present.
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
      return SystemTimeData(
          epochMillis = epochMillis ?: throw Util.missingProperty("epochMillis", "epochMillis", reader),
          formatted = formatted
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing properties.
      val localConstructor: Constructor<SystemTimeData> = this.constructorRef
          ?: SystemTimeData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          epochMillis ?: throw Util.missingProperty("epochMillis", "epochMillis", reader),
          formatted,
          mask0,
          null
      )
    }
  }

  /**
   * Both names are always written in this order, and a null formatted is passed to the nullable
   * adapter rather than skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: SystemTimeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("epochMillis")
    longAdapter.toJson(writer, value_.epochMillis)
    writer.name("formatted")
    nullableStringAdapter.toJson(writer, value_.formatted)
    writer.endObject()
  }
}
