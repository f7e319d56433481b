/*
 * Converts UiConfigDto to and from a JSON object with four known keys. Reading walks the object
 * one key at a time. One InsetsDto adapter parses all three inset blocks, and a String adapter
 * parses the theme. Unknown keys are skipped, and any key that is absent leaves its field null.
 * Writing always emits all four key names in a fixed order, and the inner adapters decide how each
 * null value is written.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UiConfigDtoJsonAdapter(
     moshi: Moshi
) : JsonAdapter<UiConfigDto>() {
    /**
     * The index of each name here is the number matched in the when of fromJson, so reordering the
     * names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("margins", "contentInsets", "stableContentInsets", "uiTheme")

    /**
     * This single adapter instance is reused for the margins, contentInsets and
     * stableContentInsets fields.
     */
    private val nullableInsetsDtoAdapter: JsonAdapter<InsetsDto?> =
        moshi.adapter(InsetsDto::class.java, emptySet(), "margins")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uiTheme")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): UiConfigDto? {
        reader.beginObject()
        var margins: InsetsDto? = null
        var contentInsets: InsetsDto? = null
        var stableContentInsets: InsetsDto? = null
        var uiTheme: String? = null
        // If a key appears twice, the last value read replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> margins = nullableInsetsDtoAdapter.fromJson(reader)
                1 -> contentInsets = nullableInsetsDtoAdapter.fromJson(reader)
                2 -> stableContentInsets = nullableInsetsDtoAdapter.fromJson(reader)
                3 -> uiTheme = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiConfigDto(
            margins = margins,
            contentInsets = contentInsets,
            stableContentInsets = stableContentInsets,
            uiTheme = uiTheme
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(writer: JsonWriter, value_: UiConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("margins")
        nullableInsetsDtoAdapter.toJson(writer, value_.margins)
        writer.name("contentInsets")
        nullableInsetsDtoAdapter.toJson(writer, value_.contentInsets)
        writer.name("stableContentInsets")
        nullableInsetsDtoAdapter.toJson(writer, value_.stableContentInsets)
        writer.name("uiTheme")
        nullableStringAdapter.toJson(writer, value_.uiTheme)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UiConfigDto)"
}
