/*
 * Reads and writes NavigationImageOptionsDto as a JSON object with the keys height, width and
 * colourDepthBits, all handled by one nullable Int adapter from Moshi. fromJson clears one mask
 * bit per key it reads, then builds the object directly when all three appeared, or otherwise
 * through a cached reflective constructor that fills in defaults for the rest. toJson emits the
 * three keys in that same order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class NavigationImageOptionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationImageOptionsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("height", "width", "colourDepthBits")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "height"
    )

    @Volatile
    private var constructorRef: Constructor<NavigationImageOptionsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NavigationImageOptionsDto)"

    override fun fromJson(reader: JsonReader): NavigationImageOptionsDto {
        var height: Int? = null
        var width: Int? = null
        var colourDepthBits: Int? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps height, width and colourDepthBits to 0, 1 and 2; any other key
            // selects -1 and is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null
                    // replaces the property default.
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    colourDepthBits = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the bits 1, 2 and 4 cleared, meaning every key was seen; an object with
        // only height and width leaves mask at -5 and takes the else branch.
        if (mask == -8) {
            return NavigationImageOptionsDto(
                height = height,
                width = width,
                colourDepthBits = colourDepthBits
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<NavigationImageOptionsDto> = this.constructorRef
                ?: NavigationImageOptionsDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the three values and the marker slot receives null.
            return localConstructor.newInstance(height, width, colourDepthBits, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NavigationImageOptionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("colourDepthBits")
        nullableIntAdapter.toJson(writer, value_.colourDepthBits)
        writer.endObject()
    }
}
