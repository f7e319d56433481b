/*
 * Converts TouchScreenDto to and from a JSON object in the same way as the touch pad adapter,
 * adding a String? adapter for "type". Values are read into locals, missing keys stay null, and
 * the DTO is built only after endObject; toJson emits width, height, type and isSecondary in that
 * order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TouchScreenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchScreenDto>() {
    /**
     * selectName returns each name's position in this list, 0 for "width" through 3 for
     * "isSecondary", so reordering the list requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "type", "isSecondary")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSecondary")

    override fun fromJson(reader: JsonReader): TouchScreenDto {
        var width: Int? = null
        var height: Int? = null
        var type: String? = null
        var isSecondary: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> width = nullableIntAdapter.fromJson(reader)
                1 -> height = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> isSecondary = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields sent by
                    // the other side do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a TouchScreenDto whose four properties are all null.
        return TouchScreenDto(width, height, type, isSecondary)
    }

    override fun toJson(writer: JsonWriter, value_: TouchScreenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("isSecondary")
        nullableBooleanAdapter.toJson(writer, value_.isSecondary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TouchScreenDto)"
}
