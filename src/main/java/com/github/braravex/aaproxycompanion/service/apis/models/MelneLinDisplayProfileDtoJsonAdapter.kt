package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for MelneLinDisplayProfileDto. Only service_id accepts an explicit null. An explicit
 * null in any other field throws, while a field that is absent takes the constructor default.
 */
public class MelneLinDisplayProfileDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MelneLinDisplayProfileDto>() {
  /**
   * Each name's position in this list is the index matched by the when branches in fromJson, so
   * the list and the branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_id", "display_id",
      "display_type", "video_configs")

  /**
   * The boxed Int type is used so that a JSON null can decode to a null serviceId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayType")

  private val listOfMelneLinVideoConfigProfileDtoAdapter:
      JsonAdapter<List<MelneLinVideoConfigProfileDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelneLinVideoConfigProfileDto::class.java),
      emptySet(), "videoConfigs")

  @Volatile
  private var constructorRef: Constructor<MelneLinDisplayProfileDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MelneLinDisplayProfileDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): MelneLinDisplayProfileDto {
    var serviceId: Int? = null
    var displayId: Int? = 0
    var displayType: String? = null
    var videoConfigs: List<MelneLinVideoConfigProfileDto>? = null

    // Each of the four parameters owns one of the low four bits of the mask. A cleared bit means
    // the field came from JSON, and a set bit means the constructor default is used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serviceId = nullableIntAdapter.fromJson(reader)
          // An explicit null still counts as present, so the bit is cleared and null overrides the
          // default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          displayId = intAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (displayId == null) {
              throw Util.unexpectedNull("displayId", "display_id", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          displayType = stringAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (displayType == null) {
              throw Util.unexpectedNull("displayType", "display_type", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          videoConfigs = listOfMelneLinVideoConfigProfileDtoAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (videoConfigs == null) {
              throw Util.unexpectedNull("videoConfigs", "video_configs", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared, so every parameter was read and the
    // constructor can be called directly. Any missing field sends decoding through the reflective
    // path instead.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MelneLinDisplayProfileDto(
        serviceId = serviceId,
        displayId = displayId!!,
        displayType = displayType as String,
        videoConfigs = videoConfigs as List<MelneLinVideoConfigProfileDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MelneLinDisplayProfileDto> =
          this.constructorRef ?: MelneLinDisplayProfileDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // Fields that were never read still carry their placeholder values here, such as displayId
      // 0. The synthetic constructor ignores those values wherever the matching mask bit is set.
      return localConstructor.newInstance(
        serviceId,
        displayId,
        displayType,
        videoConfigs,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * service_id is written as JSON null when serviceId is null, and the other fields are always
   * written.
   */
  public override fun toJson(writer: JsonWriter, value_: MelneLinDisplayProfileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service_id")
    nullableIntAdapter.toJson(writer, value_.serviceId)
    writer.name("display_id")
    intAdapter.toJson(writer, value_.displayId)
    writer.name("display_type")
    stringAdapter.toJson(writer, value_.displayType)
    writer.name("video_configs")
    listOfMelneLinVideoConfigProfileDtoAdapter.toJson(writer, value_.videoConfigs)
    writer.endObject()
  }
}
