/*
 * Reads and writes CrashDeleteResponseDto as a JSON object with the keys status, deleted and
 * filename. fromJson throws on an explicit null for any key and clears one mask bit for each key
 * it reads. When all three keys are present it builds the object directly; otherwise it passes the
 * mask to the cached default-argument constructor, which fills in the defaults. toJson writes all
 * three keys in order, and one string adapter serves both string fields.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CrashDeleteResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrashDeleteResponseDto>() {
  /**
   * Index 2, filename, corresponds to bit 2, which 0xfffffffb clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "deleted", "filename")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "deleted")

  @Volatile
  private var constructorRef: Constructor<CrashDeleteResponseDto>? = null

  override fun fromJson(reader: JsonReader): CrashDeleteResponseDto {
    var status: String? = null
    // This is a placeholder that is passed but ignored while bit 1 stays set, that is, when
    // deleted is missing.
    var deleted: Int? = 0
    var filename: String? = null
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
          deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
              "deleted", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // As with status, an explicit null for filename throws instead of falling back to the
          // default "".
          filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
              "filename", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared, so every key was read as a non-null value.
    if (mask0 == 0xfffffff8.toInt()) {
      return CrashDeleteResponseDto(
        status = status as String,
        deleted = deleted!!,
        filename = filename as String
      )
    } else {
      // For example, {"status":"ok","filename":"a"} clears bits 0 and 2, giving 0xfffffffa; bit 1
      // is still set, so deleted takes its default of 0.
      val localConstructor: Constructor<CrashDeleteResponseDto> = this.constructorRef ?:
          CrashDeleteResponseDto::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          deleted,
          filename,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrashDeleteResponseDto?) {
    // Throws for a null DTO; wrapping the adapter with nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("deleted")
    intAdapter.toJson(writer, value_.deleted)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the 21-character prefix plus the 22-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CrashDeleteResponseDto").append(')')
    }
}
