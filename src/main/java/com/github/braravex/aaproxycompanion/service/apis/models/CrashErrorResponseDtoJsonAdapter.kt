/*
 * Reads and writes CrashErrorResponseDto as a JSON object with the string keys status and message,
 * using one shared string adapter. fromJson throws on an explicit null for either key and records
 * the keys it has seen in a bitmask. That mask decides between the plain constructor and the
 * cached default-argument constructor, which supplies "" for any missing key. toJson writes both
 * keys in order and rejects a null value.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CrashErrorResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrashErrorResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<CrashErrorResponseDto>? = null

  override fun fromJson(reader: JsonReader): CrashErrorResponseDto {
    var status: String? = null
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null for message throws here, so a stored value is never null.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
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
    // 0xfffffffc means both low bits are cleared, so both strings were read and the casts hold.
    if (mask0 == 0xfffffffc.toInt()) {
      return CrashErrorResponseDto(
        status = status as String,
        message = message as String
      )
    } else {
      // For example, {"status":"error"} leaves the mask at 0xfffffffe, so bit 1 makes message
      // default to "".
      val localConstructor: Constructor<CrashErrorResponseDto> = this.constructorRef ?:
          CrashErrorResponseDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrashErrorResponseDto?) {
    // Throws for a null DTO; wrapping the adapter with nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the 21-character prefix plus the 21-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CrashErrorResponseDto").append(')')
    }
}
