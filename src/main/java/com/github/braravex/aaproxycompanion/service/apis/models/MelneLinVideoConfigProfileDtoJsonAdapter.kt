/*
 * Converts MelneLinVideoConfigProfileDto to and from JSON for Moshi. fromJson reads keys in any
 * order, maps each through the options table to a sub-adapter, and clears one mask bit per key
 * seen. Only codec_resolution and enabled reject explicit null; the other six accept it. With all
 * eight keys present it calls the primary constructor; otherwise it calls the cached Kotlin
 * defaults constructor, so absent keys take the data class defaults.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelneLinVideoConfigProfileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MelneLinVideoConfigProfileDto>() {
  /**
   * Indexes 0 to 7 follow this order and match the when branches and the mask bits 0x1 to 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codec_resolution",
      "video_codec_type", "density", "real_density", "enabled", "content_insets",
      "stable_content_insets", "margins")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codecResolution")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoCodecType")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null becomes a Kotlin null instead of
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "density")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  /**
   * One adapter is shared by contentInsets, stableContentInsets and margins.
   */
  private val nullableMelneLinInsetsDtoAdapter: JsonAdapter<MelneLinInsetsDto?> =
      moshi.adapter(MelneLinInsetsDto::class.java, emptySet(), "contentInsets")

  @Volatile
  private var constructorRef: Constructor<MelneLinVideoConfigProfileDto>? = null

  override fun fromJson(reader: JsonReader): MelneLinVideoConfigProfileDto {
    var codecResolution: String? = null
    var videoCodecType: String? = null
    var density: Int? = null
    var realDensity: Int? = null
    // Placeholder for the primitive boolean parameter of the reflective call; if enabled is
    // absent, bit 0x10 stays set and the constructor substitutes the declared default true.
    var enabled: Boolean? = false
    var contentInsets: MelneLinInsetsDto? = null
    var stableContentInsets: MelneLinInsetsDto? = null
    var margins: MelneLinInsetsDto? = null
    // A bit stays set for every property that was absent, so its default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          codecResolution = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("codecResolution", "codec_resolution", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null is accepted and clears bit 0x2 like any value; because the declared
          // default is also null, the result is null either way.
          videoCodecType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          density = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          realDensity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          contentInsets = nullableMelneLinInsetsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          stableContentInsets = nullableMelneLinInsetsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          margins = nullableMelneLinInsetsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with the low eight bits cleared. Example: for {"enabled": false} only bit
    // 0x10 is cleared and mask0 is 0xffffffef. The defaults constructor then yields
    // codecResolution "" and null for the other six properties.
    if (mask0 == 0xffffff00.toInt()) {
      // All properties were present.
      return MelneLinVideoConfigProfileDto(
          codecResolution = codecResolution as String,
          videoCodecType = videoCodecType,
          density = density,
          realDensity = realDensity,
          enabled = enabled as Boolean,
          contentInsets = contentInsets,
          stableContentInsets = stableContentInsets,
          margins = margins
      )
    }
    // Parameter types must match the synthetic constructor exactly: boxed Integer for the nullable
    // ints, primitive boolean for enabled, then the int mask and the marker.
    val localConstructor: Constructor<MelneLinVideoConfigProfileDto> = this.constructorRef ?:
        MelneLinVideoConfigProfileDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType, MelneLinInsetsDto::class.java,
            MelneLinInsetsDto::class.java, MelneLinInsetsDto::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(codecResolution, videoCodecType, density, realDensity,
        enabled, contentInsets, stableContentInsets, margins, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MelneLinVideoConfigProfileDto?) {
    // A null value throws; nullSafe() must wrap this adapter for JSON null to be written for the
    // whole object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is passed to the writer in options order; whether null properties appear as JSON
    // null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("codec_resolution")
    stringAdapter.toJson(writer, value.codecResolution)
    writer.name("video_codec_type")
    nullableStringAdapter.toJson(writer, value.videoCodecType)
    writer.name("density")
    nullableIntAdapter.toJson(writer, value.density)
    writer.name("real_density")
    nullableIntAdapter.toJson(writer, value.realDensity)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("content_insets")
    nullableMelneLinInsetsDtoAdapter.toJson(writer, value.contentInsets)
    writer.name("stable_content_insets")
    nullableMelneLinInsetsDtoAdapter.toJson(writer, value.stableContentInsets)
    writer.name("margins")
    nullableMelneLinInsetsDtoAdapter.toJson(writer, value.margins)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MelneLinVideoConfigProfileDto").append(')') }
}
