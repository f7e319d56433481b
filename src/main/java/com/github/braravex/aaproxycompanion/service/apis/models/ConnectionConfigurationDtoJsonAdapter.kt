/*
 * Converts between JSON objects and ConnectionConfigurationDto, reading and writing the keys
 * pingConfiguration and wirelessTcpConfiguration through nested adapters that are obtained from
 * the Moshi instance at construction. fromJson records in a bitmask which keys were present. If
 * both were present it calls the constructor directly; otherwise it calls the default-argument
 * constructor with that mask, so Kotlin fills in the missing parameters. toJson always writes both
 * keys in the same fixed order. The reflective constructor is looked up only when first needed and
 * is then kept in a volatile field that later calls share.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ConnectionConfigurationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionConfigurationDto>() {
  /**
   * The position of each name here is the index that selectName returns and the bit that gets
   * cleared in the mask, so reordering these names means changing the bit constants as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pingConfiguration",
      "wirelessTcpConfiguration")

  private val nullablePingConfigurationDtoAdapter: JsonAdapter<PingConfigurationDto?> =
      moshi.adapter(PingConfigurationDto::class.java, emptySet(), "pingConfiguration")

  private val nullableWirelessTcpConfigurationDtoAdapter: JsonAdapter<WirelessTcpConfigurationDto?>
      = moshi.adapter(WirelessTcpConfigurationDto::class.java, emptySet(),
      "wirelessTcpConfiguration")

  @Volatile
  private var constructorRef: Constructor<ConnectionConfigurationDto>? = null

  override fun fromJson(reader: JsonReader): ConnectionConfigurationDto {
    var pingConfiguration: PingConfigurationDto? = null
    var wirelessTcpConfiguration: WirelessTcpConfigurationDto? = null
    // All 32 bits start set, and each key that is read clears its own bit, so a bit that stays set
    // marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and stored as null, and it still counts as present for
          // the mask.
          pingConfiguration = nullablePingConfigurationDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          wirelessTcpConfiguration = nullableWirelessTcpConfigurationDtoAdapter.fromJson(reader)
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
    // When both low bits are cleared, leaving 0xfffffffc, both keys appeared, and the plain
    // constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      return ConnectionConfigurationDto(
        pingConfiguration = pingConfiguration,
        wirelessTcpConfiguration = wirelessTcpConfiguration
      )
    } else {
      // For example, JSON with only pingConfiguration leaves the mask at 0xfffffffe; bit 1 is
      // still set, so the constructor substitutes its default for wirelessTcpConfiguration. The
      // trailing null fills the DefaultConstructorMarker slot.
      val localConstructor: Constructor<ConnectionConfigurationDto> = this.constructorRef ?:
          ConnectionConfigurationDto::class.java.getDeclaredConstructor(PingConfigurationDto::class.java,
          WirelessTcpConfigurationDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          pingConfiguration,
          wirelessTcpConfiguration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConnectionConfigurationDto?) {
    // A null value is rejected rather than written as JSON null, so callers that need nulls must
    // wrap the adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pingConfiguration")
    nullablePingConfigurationDtoAdapter.toJson(writer, value_.pingConfiguration)
    writer.name("wirelessTcpConfiguration")
    nullableWirelessTcpConfigurationDtoAdapter.toJson(writer, value_.wirelessTcpConfiguration)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the 21-character prefix plus the 26-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConnectionConfigurationDto")
      append(')')
    }
}
