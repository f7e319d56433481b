/*
 * Maps TpmsWheelData to a JSON object with the optional float keys pressureKpa and tempC, both
 * read through one nullable Float adapter. Since both properties have defaults, fromJson clears
 * one mask bit for each key it sees. It uses the primary constructor only when both keys appeared,
 * and otherwise a defaults constructor found by reflection and cached in constructorRef.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TpmsWheelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TpmsWheelData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pressureKpa", "tempC")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "pressureKpa")

  @Volatile
  private var constructorRef: Constructor<TpmsWheelData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(TpmsWheelData)"

  public override fun fromJson(reader: JsonReader): TpmsWheelData {
    var pressureKpa: Float? = null
    var tempC: Float? = null
    // Bit 0 is pressureKpa and bit 1 is tempC: reading both gives 0xfffffffc, while an object with
    // only tempC leaves 0xfffffffd, so bit 0 stays set and the defaults constructor supplies
    // pressureKpa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as null yet still marks the key present, unlike an absent key.
          pressureKpa = nullableFloatAdapter.fromJson(reader)
          // pressureKpa has a default value; mark it as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tempC = nullableFloatAdapter.fromJson(reader)
          // tempC has a default value; mark it as present.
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
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted property was read, so the primary constructor can be used.
      return TpmsWheelData(
          pressureKpa = pressureKpa,
          tempC = tempC
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing properties.
      val localConstructor: Constructor<TpmsWheelData> = this.constructorRef
          ?: TpmsWheelData::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          pressureKpa,
          tempC,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields are passed to the nullable adapter, so both names are always written, in this
   * order.
   */
  public override fun toJson(writer: JsonWriter, value_: TpmsWheelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pressureKpa")
    nullableFloatAdapter.toJson(writer, value_.pressureKpa)
    writer.name("tempC")
    nullableFloatAdapter.toJson(writer, value_.tempC)
    writer.endObject()
  }
}
