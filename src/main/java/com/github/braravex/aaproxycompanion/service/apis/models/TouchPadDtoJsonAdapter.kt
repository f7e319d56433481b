/*
 * Converts TouchPadDto to and from a JSON object with Moshi's streaming reader and writer. One
 * Int? adapter and one Boolean? adapter, taken from the Moshi instance at construction, serve all
 * eight fields in both directions. fromJson gathers values into locals and builds the DTO only
 * after the object closes, while toJson writes the keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TouchPadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchPadDto>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 2 for
     * "uiNavigation", 7 for "sensitivity", and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "uiNavigation", "physicalWidth", "physicalHeight", "uiAbsolute", "tapAsSelect", "sensitivity")
    /**
     * Requesting the boxed Integer type gives an adapter that accepts JSON null; a non-integer
     * number such as 1.5 makes reading fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "uiNavigation")

    override fun fromJson(reader: JsonReader): TouchPadDto {
        var width: Int? = null
        var height: Int? = null
        var uiNavigation: Boolean? = null
        var physicalWidth: Int? = null
        var physicalHeight: Int? = null
        var uiAbsolute: Boolean? = null
        var tapAsSelect: Boolean? = null
        var sensitivity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> width = nullableIntAdapter.fromJson(reader)
                1 -> height = nullableIntAdapter.fromJson(reader)
                2 -> uiNavigation = nullableBooleanAdapter.fromJson(reader)
                3 -> physicalWidth = nullableIntAdapter.fromJson(reader)
                4 -> physicalHeight = nullableIntAdapter.fromJson(reader)
                5 -> uiAbsolute = nullableBooleanAdapter.fromJson(reader)
                6 -> tapAsSelect = nullableBooleanAdapter.fromJson(reader)
                7 -> sensitivity = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped rather than rejected; both the name and its whole
                    // value, nested objects included, must be consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TouchPadDto(width, height, uiNavigation, physicalWidth, physicalHeight, uiAbsolute, tapAsSelect, sensitivity)
    }

    override fun toJson(writer: JsonWriter, value_: TouchPadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties reach the writer as nulls, and whether their keys appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("uiNavigation")
        nullableBooleanAdapter.toJson(writer, value_.uiNavigation)
        writer.name("physicalWidth")
        nullableIntAdapter.toJson(writer, value_.physicalWidth)
        writer.name("physicalHeight")
        nullableIntAdapter.toJson(writer, value_.physicalHeight)
        writer.name("uiAbsolute")
        nullableBooleanAdapter.toJson(writer, value_.uiAbsolute)
        writer.name("tapAsSelect")
        nullableBooleanAdapter.toJson(writer, value_.tapAsSelect)
        writer.name("sensitivity")
        nullableIntAdapter.toJson(writer, value_.sensitivity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TouchPadDto)"
}
