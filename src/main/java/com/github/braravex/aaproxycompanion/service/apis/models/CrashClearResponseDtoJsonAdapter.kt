/*
 * Reads and writes CrashClearResponseDto as a JSON object with the keys status and deleted.
 * fromJson throws on an explicit JSON null for either key and tracks in a bitmask which keys
 * appeared. When a key is missing, it uses the cached default-argument constructor so that the
 * data-class defaults fill the gaps. toJson writes both keys in order and refuses a null value.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CrashClearResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrashClearResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "deleted")

  @Volatile
  private var constructorRef: Constructor<CrashClearResponseDto>? = null

  override fun fromJson(reader: JsonReader): CrashClearResponseDto {
    var status: String? = null
    // This starts as a placeholder 0 rather than null; when the key is absent, the value is passed
    // along but ignored, because bit 1 stays set.
    var deleted: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here instead of being stored, which is what lets the direct
          // path below cast without a check.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
              "deleted", reader)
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
    // Both bits are cleared only after both keys were read as non-null values, so the cast and !!
    // cannot fail here.
    if (mask0 == 0xfffffffc.toInt()) {
      return CrashClearResponseDto(
        status = status as String,
        deleted = deleted!!
      )
    } else {
      // For example, {"status":"ok"} leaves the mask at 0xfffffffe, so the constructor keeps "ok"
      // and replaces deleted with its default of 0.
      val localConstructor: Constructor<CrashClearResponseDto> = this.constructorRef ?:
          CrashClearResponseDto::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          deleted,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrashClearResponseDto?) {
    // Throws for a null DTO; wrapping the adapter with nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("deleted")
    intAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the 21-character prefix plus the 21-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CrashClearResponseDto").append(')')
    }
}
