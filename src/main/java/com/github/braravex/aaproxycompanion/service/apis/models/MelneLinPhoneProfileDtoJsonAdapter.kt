/*
 * Converts MelneLinPhoneProfileDto to and from a JSON object with the keys id, name, enabled, info
 * and displays, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson matches each key against options, stores the value in a local and clears one bit of an
 * int mask per key read. Once the object ends, it calls the primary constructor if all five bits
 * are clear, and otherwise the cached synthetic constructor with the mask. toJson writes all five
 * keys in a fixed order, and the only mutable state is the cached constructor.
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
 * Moshi adapter for MelneLinPhoneProfileDto; unknown keys are skipped, and an explicit JSON null for
 * any known key throws rather than falling back to a default.
 */
class MelneLinPhoneProfileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelneLinPhoneProfileDto>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches 0 to 4 and the mask bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "enabled", "info", "displays")

    /**
     * A single String adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is for primitive boolean, but its fromJson still returns a nullable Boolean, so
     * a JSON null is caught by the elvis throw below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "enabled",
        )

    private val melneLinPhoneInfoDtoAdapter: JsonAdapter<MelneLinPhoneInfoDto> =
        moshi.adapter(
            MelneLinPhoneInfoDto::class.java,
            emptySet(),
            "info",
        )

    /**
     * Built from the parameterized type List<MelneLinDisplayProfileDto>, so each element is
     * decoded through the element type's own adapter rather than as a raw map.
     */
    private val listOfMelneLinDisplayProfileDtoAdapter:
            JsonAdapter<List<MelneLinDisplayProfileDto>> =
        moshi.adapter(
            TypeUtil.newParameterizedType(
                List::class.java,
                MelneLinDisplayProfileDto::class.java,
            ),
            emptySet(),
            "displays",
        )

    @Volatile
    private var constructorRef: Constructor<MelneLinPhoneProfileDto>? = null

    override fun fromJson(reader: JsonReader): MelneLinPhoneProfileDto? {
        var id: String? = null
        var name: String? = null
        var enabled: Boolean = false
        var info: MelneLinPhoneInfoDto? = null
        var displays: List<MelneLinDisplayProfileDto>? = null

        // Each property read clears its bit; bits left set mark properties that take their defaults.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 marks a name not in options; skipName consumes the key and skipValue then
            // consumes its whole value, nested or not.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    // 1.inv() has every bit set except bit 0, so the AND clears only the id bit;
                    // the branches below clear 2, 4, 8 and 16 the same way.
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtil.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    enabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "enabled",
                                "enabled",
                                reader,
                            )
                    mask = mask and 4.inv()
                }

                3 -> {
                    info =
                        melneLinPhoneInfoDtoAdapter.fromJson(reader)
                    if (info == null) {
                        throw JsonUtil.unexpectedNull(
                            "info",
                            "info",
                            reader,
                        )
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    displays =
                        listOfMelneLinDisplayProfileDtoAdapter.fromJson(reader)
                    if (displays == null) {
                        throw JsonUtil.unexpectedNull(
                            "displays",
                            "displays",
                            reader,
                        )
                    }
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with its five low bits cleared, meaning every key was read; for example, an
        // object missing only displays leaves bit 16 set, which gives -16 and sends decoding to
        // the constructor below.
        if (mask == -32) {
            // These casts hold because each local was checked non-null before its bit was cleared.
            return MelneLinPhoneProfileDto(
                id = id as String,
                name = name as String,
                enabled = enabled,
                info = info as MelneLinPhoneInfoDto,
                displays = displays as List<MelneLinDisplayProfileDto>,
            )
        }

        // Some properties are missing: the synthetic constructor fills in their defaults.
        val localConstructor =
            constructorRef
                ?: MelneLinPhoneProfileDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        MelneLinPhoneInfoDto::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }

        // Passes the mask as the int argument and null for the DefaultConstructorMarker; any
        // parameter whose bit is still set takes its declared default instead of the local's
        // value.
        return localConstructor.newInstance(
            id,
            name,
            enabled,
            info,
            displays,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MelneLinPhoneProfileDto?,
    ) {
        // Only non-null values can be written; a caller that needs to write JSON null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.name("info")
        melneLinPhoneInfoDtoAdapter.toJson(writer, value_.info)

        writer.name("displays")
        listOfMelneLinDisplayProfileDtoAdapter.toJson(
            writer,
            value_.displays,
        )

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MelneLinPhoneProfileDto)"
}
