/*
 * Converts MediaSourceServiceDto to and from a JSON object with three optional properties, using
 * one nested adapter per property type obtained from the Moshi instance. fromJson reads fields in
 * any order into locals and records in a bit mask which ones appeared. It then builds the object
 * through either the primary constructor or a defaults constructor that is looked up by reflection
 * and cached in constructorRef. toJson writes the same three names in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtil

class MediaSourceServiceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaSourceServiceDto>() {
    // Each JSON property name maps to one index; fromJson clears bit i of the
    // mask when defaulted property i is present in the stream.
    private val options = JsonReader.Options.of("availableType", "audioConfig", "availableWhileInCall")

    /**
     * All three adapters are nullable, so a JSON null for any property is accepted and stored as
     * null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "availableType")
    private val nullableAudioConfigurationDtoAdapter: JsonAdapter<AudioConfigurationDto?> =
        moshi.adapter(AudioConfigurationDto::class.java, emptySet(), "audioConfig")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availableWhileInCall")

    @Volatile
    private var constructorRef: Constructor<MediaSourceServiceDto>? = null

    override fun toString() = "GeneratedJsonAdapter(MediaSourceServiceDto)"

    override fun fromJson(reader: JsonReader): MediaSourceServiceDto {
        var availableType: String? = null
        var audioConfig: AudioConfigurationDto? = null
        var availableWhileInCall: Boolean? = null
        // Starts with every bit set. Bit i is cleared when option i is read, even if its value is
        // null, so an explicit null replaces the default. Example: with only availableType and
        // audioConfig present, the mask ends as 0xFFFFFFFC, leaving bit 2 set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availableType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    audioConfig = nullableAudioConfigurationDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    availableWhileInCall = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown names are consumed together with their values so the loop can move
                    // on to the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was present: call the primary constructor
        // directly. Otherwise the synthetic defaults constructor applies the
        // default values for the absent ones, selected by the mask.
        if (mask == 0xFFFFFFF8.toInt()) {
            return MediaSourceServiceDto(
                availableType = availableType,
                audioConfig = audioConfig,
                availableWhileInCall = availableWhileInCall,
            )
        }

        // Reached when any of the three properties was absent. The defaults constructor takes the
        // three values, then the mask telling it which defaults to apply, then a marker argument
        // passed as null.
        val localConstructor =
            constructorRef ?: MediaSourceServiceDto::class.java.getDeclaredConstructor(
                String::class.java,
                AudioConfigurationDto::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            availableType,
            audioConfig,
            availableWhileInCall,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MediaSourceServiceDto?,
    ) {
        // A null value is rejected here instead of being written as JSON null.
        val nonNullValue = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("availableType")
        nullableStringAdapter.toJson(writer, nonNullValue.availableType)
        writer.name("audioConfig")
        nullableAudioConfigurationDtoAdapter.toJson(writer, nonNullValue.audioConfig)
        writer.name("availableWhileInCall")
        nullableBooleanAdapter.toJson(writer, nonNullValue.availableWhileInCall)
        writer.endObject()
    }
}
