/*
 * Converts MelneLinProfilesFileDto to and from a JSON object with the keys enabled,
 * autocreate_profiles and vehicles. fromJson accepts the keys in any order and clears one mask bit
 * per key found. If all three were present it builds the DTO directly; otherwise it uses the
 * cached synthetic constructor so that absent keys take the data class defaults. toJson writes all
 * three keys every time.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.Types as TypeUtil

/**
 * Moshi adapter for MelneLinProfilesFileDto; unknown keys are skipped, and a JSON null for a known
 * key throws.
 */
class MelneLinProfilesFileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelneLinProfilesFileDto>() {
    /**
     * Index order (enabled 0, autocreate_profiles 1, vehicles 2) must stay aligned with the when
     * branches and with mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "autocreate_profiles",
        "vehicles",
    )

    /**
     * One boolean adapter serves both enabled and autocreate_profiles.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    private val listOfMelneLinVehicleProfileDtoAdapter: JsonAdapter<List<MelneLinVehicleProfileDto>> =
        moshi.adapter(TypeUtil.newParameterizedType(List::class.java, MelneLinVehicleProfileDto::class.java), emptySet(), "vehicles")

    /**
     * Filled by the first decode that misses a key and reused by every later one, so
     * getDeclaredConstructor runs at most once per racing thread.
     */
    @Volatile
    private var constructorRef: Constructor<MelneLinProfilesFileDto>? = null

    override fun fromJson(reader: JsonReader): MelneLinProfilesFileDto? {
        var enabled: Boolean = false
        var autocreateProfiles: Boolean = false
        var vehicles: List<MelneLinVehicleProfileDto>? = null

        // Each property read clears its bit; bits left set mark properties that take their defaults.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // The error names both the Kotlin property autocreateProfiles and its JSON key
                    // autocreate_profiles.
                    autocreateProfiles = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("autocreateProfiles", "autocreate_profiles", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    vehicles = listOfMelneLinVehicleProfileDtoAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vehicles", "vehicles", reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // -8 means bits 1, 2 and 4 were all cleared, so every key was present.
        if (mask == -8) {
            return MelneLinProfilesFileDto(enabled, autocreateProfiles, vehicles as List<MelneLinVehicleProfileDto>)
        }

        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor = constructorRef
            ?: MelneLinProfilesFileDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // For example, {"vehicles": []} clears only bit 4 and gives a mask of -5. Bits 1 and 2
        // stay set, so the result has enabled and autocreateProfiles true, not the false held in
        // the locals. An empty object leaves the mask at -1 and yields every default.
        return localConstructor.newInstance(enabled, autocreateProfiles, vehicles, mask, null)
    }

    /**
     * Rejects null; a caller must wrap this adapter in nullSafe() to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MelneLinProfilesFileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("autocreate_profiles")
        booleanAdapter.toJson(writer, value_.autocreateProfiles)
        writer.name("vehicles")
        listOfMelneLinVehicleProfileDtoAdapter.toJson(writer, value_.vehicles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelneLinProfilesFileDto)"
}
