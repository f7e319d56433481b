/*
 * Reads and writes BluetoothServiceDto as a JSON object with carAddress and
 * supportedPairingMethods. fromJson tracks the keys it has seen in a bit mask. When a key is
 * missing, it builds through a cached reflective defaults constructor, so the list falls back to
 * empty. toJson always writes both keys.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BluetoothServiceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BluetoothServiceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carAddress",
      "supportedPairingMethods")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carAddress")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supportedPairingMethods")

  @Volatile
  private var constructorRef: Constructor<BluetoothServiceDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BluetoothServiceDto)"

  override fun fromJson(reader: JsonReader): BluetoothServiceDto {
    var carAddress: String? = null
    var supportedPairingMethods: List<String>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carAddress = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike carAddress, an explicit JSON null here throws instead of storing null, because
          // the property is non-null.
          supportedPairingMethods = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supportedPairingMethods", "supportedPairingMethods", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear. {"carAddress":"x"} leaves bit 1 set, giving
    // 0xfffffffe, so the defaults constructor supplies emptyList().
    if (mask == 0xfffffffc.toInt()) {
      // The cast holds because bit 1 is cleared only after a non-null list has been assigned.
      return BluetoothServiceDto(
          carAddress = carAddress,
          supportedPairingMethods = supportedPairingMethods as List<String>,
      )
    } else {
      val localConstructor: Constructor<BluetoothServiceDto> = this.constructorRef ?:
          BluetoothServiceDto::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // When bit 1 is set, the null list passed here is ignored and the declared default replaces
      // it.
      return localConstructor.newInstance(carAddress, supportedPairingMethods, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BluetoothServiceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carAddress")
    nullableStringAdapter.toJson(writer, value.carAddress)
    writer.name("supportedPairingMethods")
    listOfStringAdapter.toJson(writer, value.supportedPairingMethods)
    writer.endObject()
  }
}
