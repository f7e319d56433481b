/*
 * Converts InjectDisplayProfile to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key by position against a fixed name list and reads its value with
 * one of five shared type adapters into a nullable local. After the object closes, it builds the
 * profile, giving each key that never appeared the same default the data class declares. toJson
 * writes all eighteen properties under the key names fromJson accepts.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [InjectDisplayProfile].
 *
 * Keys absent from the JSON fall back to the data class defaults; an explicit null for a
 * non-null property is rejected.
 */
class InjectDisplayProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InjectDisplayProfile>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; inserting or moving a name without renumbering them would store values
     * in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "enabled",
        "display_type",
        "codec_resolution",
        "frame_rate",
        "initial_content_keycode",
        "width_margin",
        "height_margin",
        "content_insets",
        "stable_content_insets",
        "density",
        "viewing_distance",
        "touch_width",
        "touch_height",
        "input_touchscreen",
        "input_source",
        "mediaId"
    )

    /**
     * One instance serves all five non-null String properties: id, name, display_type,
     * codec_resolution and frame_rate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by enabled, input_touchscreen and input_source.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * Used only for initial_content_keycode and mediaId, the two string properties where null is a
     * legal value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "initialContentKeycode")
    /**
     * Shared by the six integer properties, from width_margin through touch_height.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "widthMargin")
    /**
     * Shared by content_insets and stable_content_insets; the insets' own format is up to Moshi's
     * adapter for that type.
     */
    private val nullableInsetsAdapter: JsonAdapter<DisplayInjectionInsets?> =
        moshi.adapter(DisplayInjectionInsets::class.java, emptySet(), "contentInsets")

    override fun fromJson(reader: JsonReader): InjectDisplayProfile {
        // A local that is still null means the key was not seen; that is how the builder below
        // picks defaults. If a key appears twice, the last value wins.
        var id: String? = null
        var name: String? = null
        var enabled: Boolean? = null
        var displayType: String? = null
        var codecResolution: String? = null
        var frameRate: String? = null
        var initialContentKeycode: String? = null
        var widthMargin: Int? = null
        var heightMargin: Int? = null
        var contentInsets: DisplayInjectionInsets? = null
        var stableContentInsets: DisplayInjectionInsets? = null
        var density: Int? = null
        var viewingDistance: Int? = null
        var touchWidth: Int? = null
        var touchHeight: Int? = null
        var inputTouchscreen: Boolean? = null
        var inputSource: Boolean? = null
        var mediaId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"density": 240, "extra": 1} takes branch 11 for density and -1 for extra,
            // yielding density 240 with every other property at its default.
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds the exception from the property name, the JSON key
                // and the reader's path, so the message points at the offending value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                3 -> displayType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayType", "display_type", reader)
                4 -> codecResolution = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codecResolution", "codec_resolution", reader)
                5 -> frameRate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frameRate", "frame_rate", reader)
                // An absent key and an explicit null both leave this null, which is also the
                // declared default.
                6 -> initialContentKeycode = nullableStringAdapter.fromJson(reader)
                7 -> widthMargin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widthMargin", "width_margin", reader)
                8 -> heightMargin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heightMargin", "height_margin", reader)
                9 -> contentInsets = nullableInsetsAdapter.fromJson(reader)
                10 -> stableContentInsets = nullableInsetsAdapter.fromJson(reader)
                11 -> density = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("density", "density", reader)
                12 -> viewingDistance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewingDistance", "viewing_distance", reader)
                13 -> touchWidth = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("touchWidth", "touch_width", reader)
                14 -> touchHeight = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("touchHeight", "touch_height", reader)
                15 -> inputTouchscreen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inputTouchscreen", "input_touchscreen", reader)
                16 -> inputSource = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inputSource", "input_source", reader)
                17 -> mediaId = nullableStringAdapter.fromJson(reader)
                -1 -> {            // unknown field
                    // selectName leaves an unmatched name unread, so skipName must come first;
                    // skipValue then drops the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each fallback after ?: repeats a literal from InjectDisplayProfile; changing a default
        // in only one place makes decoded profiles differ from ones built in code.
        return InjectDisplayProfile(
            id = id ?: "",
            name = name ?: "",
            enabled = enabled ?: true,
            displayType = displayType ?: "DISPLAY_TYPE_AUXILIARY",
            codecResolution = codecResolution ?: "VIDEO_1280x720",
            frameRate = frameRate ?: "VIDEO_FPS_30",
            initialContentKeycode = initialContentKeycode,
            widthMargin = widthMargin ?: 0,
            heightMargin = heightMargin ?: 0,
            contentInsets = contentInsets,
            stableContentInsets = stableContentInsets,
            density = density ?: 160,
            viewingDistance = viewingDistance ?: 300,
            touchWidth = touchWidth ?: 1280,
            touchHeight = touchHeight ?: 720,
            inputTouchscreen = inputTouchscreen ?: true,
            inputSource = inputSource ?: true,
            mediaId = mediaId,
        )
    }

    override fun toJson(writer: JsonWriter, value: InjectDisplayProfile?) {
        // A caller that may hold a null profile must wrap the adapter in nullSafe(), which handles
        // null before this method runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("enabled"); booleanAdapter.toJson(writer, value.enabled)
        writer.name("display_type"); stringAdapter.toJson(writer, value.displayType)
        writer.name("codec_resolution"); stringAdapter.toJson(writer, value.codecResolution)
        writer.name("frame_rate"); stringAdapter.toJson(writer, value.frameRate)
        // Nulls are passed to the writer, and its serializeNulls setting decides whether the key
        // appears; fromJson reads a missing key as null either way.
        writer.name("initial_content_keycode"); nullableStringAdapter.toJson(writer, value.initialContentKeycode)
        writer.name("width_margin"); intAdapter.toJson(writer, value.widthMargin)
        writer.name("height_margin"); intAdapter.toJson(writer, value.heightMargin)
        writer.name("content_insets"); nullableInsetsAdapter.toJson(writer, value.contentInsets)
        writer.name("stable_content_insets"); nullableInsetsAdapter.toJson(writer, value.stableContentInsets)
        writer.name("density"); intAdapter.toJson(writer, value.density)
        writer.name("viewing_distance"); intAdapter.toJson(writer, value.viewingDistance)
        writer.name("touch_width"); intAdapter.toJson(writer, value.touchWidth)
        writer.name("touch_height"); intAdapter.toJson(writer, value.touchHeight)
        writer.name("input_touchscreen"); booleanAdapter.toJson(writer, value.inputTouchscreen)
        writer.name("input_source"); booleanAdapter.toJson(writer, value.inputSource)
        writer.name("mediaId"); nullableStringAdapter.toJson(writer, value.mediaId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InjectDisplayProfile)"
}
