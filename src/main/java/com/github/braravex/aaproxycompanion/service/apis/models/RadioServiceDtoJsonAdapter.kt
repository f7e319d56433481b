/*
 * Converts RadioServiceDto to and from JSON with Moshi. fromJson reads the single radioProperties
 * key through a list adapter that Moshi supplies for RadioPropertiesDto elements. It tracks in bit
 * 0 of a mask whether the key appeared. It builds the object directly when the key appeared, and
 * otherwise through the cached reflective defaults constructor. toJson writes the one property
 * back.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RadioServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadioServiceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("radioProperties")

    private val listOfRadioPropertiesDtoAdapter: JsonAdapter<List<RadioPropertiesDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RadioPropertiesDto::class.java),
            emptySet(), "radioProperties")

    @Volatile
    private var constructorRef: Constructor<RadioServiceDto>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RadioServiceDto").append(')') }

    override fun fromJson(reader: JsonReader): RadioServiceDto {
        var radioProperties: List<RadioPropertiesDto>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    radioProperties = listOfRadioPropertiesDtoAdapter.fromJson(reader)
                    // An explicit JSON null for radioProperties throws. Only an absent key leads
                    // to the empty-list default.
                    if (radioProperties == null) {
                        throw Util.unexpectedNull("radioProperties", "radioProperties",
                            reader)
                    }
                    mask = mask and ((1 shl 0).inv())
                }
            }
        }
        reader.endObject()
        // ~0 shl 1 clears only bit 0, so this matches exactly when the key appeared. For example,
        // {"radioProperties": []} yields an empty list through the plain constructor. By contrast,
        // {} takes the reflective path with bit 0 still set, and the constructor supplies the
        // default.
        if (mask == (0.inv() shl (1))) {
            @Suppress("UNCHECKED_CAST")
            return RadioServiceDto(
                radioProperties = radioProperties as List<RadioPropertiesDto>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RadioServiceDto> = constructorRef ?:
            RadioServiceDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            // The null list argument is ignored because bit 0 is set.
            return localConstructor.newInstance(radioProperties, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RadioServiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("radioProperties")
        listOfRadioPropertiesDtoAdapter.toJson(writer, value.radioProperties)
        writer.endObject()
    }
}
