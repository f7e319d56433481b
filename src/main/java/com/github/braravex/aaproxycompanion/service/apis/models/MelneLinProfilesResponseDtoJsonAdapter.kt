/*
 * Converts MelneLinProfilesResponseDto to and from a JSON object holding a profile_file string and
 * a nested profiles object. The nested object goes through the adapter Moshi supplies for
 * MelneLinProfilesFileDto, so that type's own key rules and defaults apply inside profiles.
 * fromJson tracks which keys it read in a mask and falls back to the cached synthetic constructor
 * when either key is absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter for MelneLinProfilesResponseDto; unknown keys are skipped, and a JSON null for a
 * known key throws.
 */
class MelneLinProfilesResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelneLinProfilesResponseDto>() {
    /**
     * Indexes 0 and 1 pair with the when branches and with mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profile_file",
        "profiles",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "profileFile")

    private val melneLinProfilesFileDtoAdapter: JsonAdapter<MelneLinProfilesFileDto> =
        moshi.adapter(MelneLinProfilesFileDto::class.java, emptySet(), "profiles")

    @Volatile
    private var constructorRef: Constructor<MelneLinProfilesResponseDto>? = null

    override fun fromJson(reader: JsonReader): MelneLinProfilesResponseDto? {
        var profileFile: String? = null
        var profiles: MelneLinProfilesFileDto? = null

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
                    profileFile = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("profileFile", "profile_file", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // A JSON null for profiles throws here rather than producing the default
                    // MelneLinProfilesFileDto().
                    profiles = melneLinProfilesFileDtoAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("profiles", "profiles", reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared. Reading only profile_file gives -1 and 1.inv() = -2,
        // which leaves bit 2 set, so profiles takes its default.
        if (mask == -4) {
            return MelneLinProfilesResponseDto(profileFile as String, profiles as MelneLinProfilesFileDto)
        }

        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor = constructorRef
            ?: MelneLinProfilesResponseDto::class.java.getDeclaredConstructor(
                String::class.java,
                MelneLinProfilesFileDto::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // With "profiles" missing, mask is -3 and the constructor builds MelneLinProfilesFileDto() as
        // the default.
        return localConstructor.newInstance(profileFile, profiles, mask, null)
    }

    /**
     * Rejects null; a caller must wrap this adapter in nullSafe() to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MelneLinProfilesResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profile_file")
        stringAdapter.toJson(writer, value_.profileFile)
        writer.name("profiles")
        melneLinProfilesFileDtoAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelneLinProfilesResponseDto)"
}
