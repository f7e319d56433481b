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
 * Moshi adapter for MelneLinCurrentDto that maps the snake_case JSON names to the DTO properties.
 * Every field except phone rejects an explicit JSON null, and fields that are absent fall back to
 * the constructor defaults.
 */
public class MelneLinCurrentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MelneLinCurrentDto>() {
  /**
   * The order of these names sets the index that selectName returns, so index 0 is profile_file
   * and index 15 is displays. Reordering the list without also renumbering the when branches sends
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_file", "global_enabled",
      "file_enabled", "autocreate_profiles", "vehicle_id", "vehicle_name", "vehicle_info", "phone",
      "profile_exists", "vehicle_profile_enabled", "phone_profile_exists",
      "phone_profile_enabled", "patch_applied", "patch_count", "detected_at", "displays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileFile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "globalEnabled")

  private val melneLinVehicleInfoDtoAdapter: JsonAdapter<MelneLinVehicleInfoDto> =
      moshi.adapter(MelneLinVehicleInfoDto::class.java, emptySet(), "vehicleInfo")

  /**
   * phone is the only nullable field, so an explicit JSON null for it is accepted and no
   * unexpectedNull check runs.
   */
  private val nullablePhoneIdentityDtoAdapter: JsonAdapter<PhoneIdentityDto?> =
      moshi.adapter(PhoneIdentityDto::class.java, emptySet(), "phone")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "patchCount")

  private val listOfMelneLinDisplayProfileDtoAdapter:
      JsonAdapter<List<MelneLinDisplayProfileDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelneLinDisplayProfileDto::class.java),
      emptySet(), "displays")

  /**
   * The reflective defaults constructor is looked up once and cached. The field is volatile so
   * other threads see the cached value, and a race between threads at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MelneLinCurrentDto>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MelneLinCurrentDto").append(')')
    }

  /**
   * A JSON key that appears twice overwrites the earlier value. Keys not listed in options are
   * skipped, and a present null for a non-nullable field throws JsonDataException.
   */
  public override fun fromJson(reader: JsonReader): MelneLinCurrentDto {
    // These starting values are placeholders and never reach the object on their own. A field that
    // never appears keeps its bit set in the mask, so the constructor applies the Kotlin default
    // instead.
    var profileFile: String? = null
    var globalEnabled: Boolean? = false
    var fileEnabled: Boolean? = false
    var autocreateProfiles: Boolean? = false
    var vehicleId: String? = null
    var vehicleName: String? = null
    var vehicleInfo: MelneLinVehicleInfoDto? = null
    var phone: PhoneIdentityDto? = null
    var profileExists: Boolean? = false
    var vehicleProfileEnabled: Boolean? = false
    var phoneProfileExists: Boolean? = false
    var phoneProfileEnabled: Boolean? = false
    var patchApplied: Boolean? = false
    var patchCount: Int? = 0
    var detectedAt: String? = null
    var displays: List<MelneLinDisplayProfileDto>? = null

    // The mask starts as all 32 bits set. Bit i stands for parameter i, and clearing it means the
    // value was read from JSON. For example, reading only profile_file clears bit 0 and leaves
    // 0xfffffffe.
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
          profileFile = stringAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (profileFile == null) {
              throw Util.unexpectedNull("profileFile", "profile_file", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          globalEnabled = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (globalEnabled == null) {
              throw Util.unexpectedNull("globalEnabled", "global_enabled", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          fileEnabled = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (fileEnabled == null) {
              throw Util.unexpectedNull("fileEnabled", "file_enabled", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          autocreateProfiles = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (autocreateProfiles == null) {
              throw Util.unexpectedNull("autocreateProfiles", "autocreate_profiles", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          vehicleId = stringAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (vehicleId == null) {
              throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          vehicleName = stringAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (vehicleName == null) {
              throw Util.unexpectedNull("vehicleName", "vehicle_name", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          vehicleInfo = melneLinVehicleInfoDtoAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (vehicleInfo == null) {
              throw Util.unexpectedNull("vehicleInfo", "vehicle_info", reader)
          }
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // A null phone is stored as is. The bit is still cleared, so an explicit null replaces
          // the default rather than being treated as absent.
          phone = nullablePhoneIdentityDtoAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          profileExists = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (profileExists == null) {
              throw Util.unexpectedNull("profileExists", "profile_exists", reader)
          }
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          vehicleProfileEnabled = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (vehicleProfileEnabled == null) {
              throw Util.unexpectedNull("vehicleProfileEnabled", "vehicle_profile_enabled",
                  reader)
          }
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          phoneProfileExists = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (phoneProfileExists == null) {
              throw Util.unexpectedNull("phoneProfileExists", "phone_profile_exists", reader)
          }
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          phoneProfileEnabled = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (phoneProfileEnabled == null) {
              throw Util.unexpectedNull("phoneProfileEnabled", "phone_profile_enabled", reader)
          }
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          patchApplied = booleanAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (patchApplied == null) {
              throw Util.unexpectedNull("patchApplied", "patch_applied", reader)
          }
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          patchCount = intAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (patchCount == null) {
              throw Util.unexpectedNull("patchCount", "patch_count", reader)
          }
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          detectedAt = stringAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (detectedAt == null) {
              throw Util.unexpectedNull("detectedAt", "detected_at", reader)
          }
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          displays = listOfMelneLinDisplayProfileDtoAdapter.fromJson(reader)
          // Unset the bit to ensure it won't be set in the call to constructor below
          if (displays == null) {
              throw Util.unexpectedNull("displays", "displays", reader)
          }
          mask = mask and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 means the low 16 bits, one for each of the 16 parameters, are all cleared. Every
    // field was then present and non-null, except phone which may be null, so the plain
    // constructor can be called.
    if (mask == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MelneLinCurrentDto(
        profileFile = profileFile as String,
        globalEnabled = globalEnabled!!,
        fileEnabled = fileEnabled!!,
        autocreateProfiles = autocreateProfiles!!,
        vehicleId = vehicleId as String,
        vehicleName = vehicleName as String,
        vehicleInfo = vehicleInfo as MelneLinVehicleInfoDto,
        phone = phone,
        profileExists = profileExists!!,
        vehicleProfileEnabled = vehicleProfileEnabled!!,
        phoneProfileExists = phoneProfileExists!!,
        phoneProfileEnabled = phoneProfileEnabled!!,
        patchApplied = patchApplied!!,
        patchCount = patchCount!!,
        detectedAt = detectedAt as String,
        displays = displays as List<MelneLinDisplayProfileDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MelneLinCurrentDto> =
          this.constructorRef ?: MelneLinCurrentDto::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          MelneLinVehicleInfoDto::class.java, PhoneIdentityDto::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with their defaults.
      // The placeholder values passed for those parameters are ignored. A mask built for a
      // different parameter count would mix up which defaults are applied.
      return localConstructor.newInstance(
        profileFile,
        globalEnabled,
        fileEnabled,
        autocreateProfiles,
        vehicleId,
        vehicleName,
        vehicleInfo,
        phone,
        profileExists,
        vehicleProfileEnabled,
        phoneProfileExists,
        phoneProfileEnabled,
        patchApplied,
        patchCount,
        detectedAt,
        displays,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is always written, in a fixed order, and phone is written as JSON null when it
   * is absent. A null top-level value is refused unless the adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: MelneLinCurrentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_file")
    stringAdapter.toJson(writer, value_.profileFile)
    writer.name("global_enabled")
    booleanAdapter.toJson(writer, value_.globalEnabled)
    writer.name("file_enabled")
    booleanAdapter.toJson(writer, value_.fileEnabled)
    writer.name("autocreate_profiles")
    booleanAdapter.toJson(writer, value_.autocreateProfiles)
    writer.name("vehicle_id")
    stringAdapter.toJson(writer, value_.vehicleId)
    writer.name("vehicle_name")
    stringAdapter.toJson(writer, value_.vehicleName)
    writer.name("vehicle_info")
    melneLinVehicleInfoDtoAdapter.toJson(writer, value_.vehicleInfo)
    writer.name("phone")
    nullablePhoneIdentityDtoAdapter.toJson(writer, value_.phone)
    writer.name("profile_exists")
    booleanAdapter.toJson(writer, value_.profileExists)
    writer.name("vehicle_profile_enabled")
    booleanAdapter.toJson(writer, value_.vehicleProfileEnabled)
    writer.name("phone_profile_exists")
    booleanAdapter.toJson(writer, value_.phoneProfileExists)
    writer.name("phone_profile_enabled")
    booleanAdapter.toJson(writer, value_.phoneProfileEnabled)
    writer.name("patch_applied")
    booleanAdapter.toJson(writer, value_.patchApplied)
    writer.name("patch_count")
    intAdapter.toJson(writer, value_.patchCount)
    writer.name("detected_at")
    stringAdapter.toJson(writer, value_.detectedAt)
    writer.name("displays")
    listOfMelneLinDisplayProfileDtoAdapter.toJson(writer, value_.displays)
    writer.endObject()
  }
}
