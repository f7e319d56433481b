/*
 * Converts MediaSinkServiceDto to and from JSON with Moshi and hands each of the eight keys to a
 * typed sub-adapter obtained once from the Moshi instance. fromJson reads keys in any order,
 * matches them against options by index, stores each value in a local and clears that key's bit in
 * mask0, skipping unknown keys. The final mask picks either the plain constructor or the cached
 * reflective defaults constructor. toJson writes all eight keys in the order of options.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSinkServiceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaSinkServiceDto>() {
    /**
     * Each name's index here is both the number matched in fromJson and its bit position in mask0,
     * so reordering or inserting a name must be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "availableType",
            "audioType",
            "audioConfigs",
            "videoConfigs",
            "availableWhileInCall",
            "displayId",
            "displayType",
            "initialContentKeycode"
    )

    /**
     * This one String adapter is shared by availableType, audioType, displayType and
     * initialContentKeycode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "availableType")

    private val listOfAudioConfigurationDtoAdapter: JsonAdapter<List<AudioConfigurationDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AudioConfigurationDto::class.java), emptySet(), "audioConfigs")

    private val listOfVideoConfigurationDtoAdapter: JsonAdapter<List<VideoConfigurationDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoConfigurationDto::class.java),
            emptySet(), "videoConfigs")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "availableWhileInCall")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "displayId")

    @Volatile
    private var constructorRef: Constructor<MediaSinkServiceDto>? =
        null

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MediaSinkServiceDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MediaSinkServiceDto {
        var availableType: String? = null
        var audioType: String? = null
        var audioConfigs: List<AudioConfigurationDto>? = null
        var videoConfigs: List<VideoConfigurationDto>? = null
        var availableWhileInCall: Boolean? = null
        var displayId: Long? = null
        var displayType: String? = null
        var initialContentKeycode: String? = null
        // Starts with all bits set; bit n is cleared when option n is read, so any bit still set
        // after the loop marks a key missing from the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availableType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()) }
                1 -> {
                    audioType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()) }
                2 -> {
                    // The list properties are non-nullable, so an explicit JSON null fails here
                    // with the key name and reader path, while an absent key falls back to the
                    // empty-list default.
                    audioConfigs = listOfAudioConfigurationDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audioConfigs", "audioConfigs", reader)
                    mask0 = mask0 and (4.inv()) }
                3 -> {
                    videoConfigs = listOfVideoConfigurationDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("videoConfigs", "videoConfigs", reader)
                    mask0 = mask0 and (8.inv()) }
                4 -> {
                    availableWhileInCall = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv()) }
                5 -> {
                    displayId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv()) }
                6 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv()) }
                7 -> {
                    initialContentKeycode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv()) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 through 7 are all cleared, so all eight keys appeared, and the
        // !! below cannot fail because bits 2 and 3 are cleared only after a non-null list is
        // stored. If displayId is absent, bit 5 stays set and the mask is 0xffffff20, which sends
        // the call to the defaults constructor.
        if (mask0 == 0xffffff00.toInt()) {
            return MediaSinkServiceDto(
                availableType = availableType,
                audioType = audioType,
                audioConfigs = audioConfigs!!,
                videoConfigs = videoConfigs!!,
                availableWhileInCall = availableWhileInCall,
                displayId = displayId,
                displayType = displayType,
                initialContentKeycode = initialContentKeycode
        )
        } else {
            // The parameters mirror the eight properties, followed by the Int mask and the marker
            // type; passing mask0 makes each set bit substitute that property's default, so null
            // locals for missing lists become empty lists.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MediaSinkServiceDto> = this.constructorRef ?:
                MediaSinkServiceDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, List::class.java, List::class.java,
                        Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    availableType,
                    audioType,
                    audioConfigs,
                    videoConfigs,
                    availableWhileInCall,
                    displayId,
                    displayType,
                    initialContentKeycode,
                    mask0,
                    null
            )
        }
    }

    /**
     * Each key is written through its adapter, null-valued properties included; only the top-level
     * value itself must not be null.
     */
    override fun toJson(writer: JsonWriter, value_: MediaSinkServiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableType")
        nullableStringAdapter.toJson(writer, value_.availableType)
        writer.name("audioType")
        nullableStringAdapter.toJson(writer, value_.audioType)
        writer.name("audioConfigs")
        listOfAudioConfigurationDtoAdapter.toJson(writer, value_.audioConfigs)
        writer.name("videoConfigs")
        listOfVideoConfigurationDtoAdapter.toJson(writer, value_.videoConfigs)
        writer.name("availableWhileInCall")
        nullableBooleanAdapter.toJson(writer, value_.availableWhileInCall)
        writer.name("displayId")
        nullableLongAdapter.toJson(writer, value_.displayId)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("initialContentKeycode")
        nullableStringAdapter.toJson(writer, value_.initialContentKeycode)
        writer.endObject()
    }
}
