/*
 * Reads and writes MelneLinInsetsDto as a JSON object. fromJson matches each key against options
 * and reads its value through one shared Int adapter. It clears that field's bit in mask0 as it
 * goes. If every bit is cleared it calls the plain constructor; otherwise it uses the Kotlin
 * default-arguments constructor, caches it in constructorRef, and passes the mask so unread fields
 * get their defaults. toJson always writes all four keys in a fixed order.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MelneLinInsetsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MelneLinInsetsDto>() {
    /**
     * selectName returns the index in this order: 0 top, 1 bottom, 2 left, 3 right, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

    /**
     * All four fields share this adapter because each is an Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "top")

    @Volatile
    private var constructorRef: Constructor<MelneLinInsetsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MelneLinInsetsDto)"

    override fun fromJson(reader: JsonReader): MelneLinInsetsDto {
        var topValue: Int? = null
        var bottomValue: Int? = null
        var leftValue: Int? = null
        var rightValue: Int? = null
        // One bit per parameter; a cleared bit means the value was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    topValue = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, and a key present with a JSON null still
                    // clears its bit.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bottomValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    leftValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    rightValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields were present, so no defaults are needed.
        if (mask0 == -16) {
            // -16 is -1 with its four low bits cleared.
            return MelneLinInsetsDto(
                top = topValue,
                bottom = bottomValue,
                left = leftValue,
                right = rightValue,
            )
        } else {
            // For example, reading only top leaves mask0 = -2, so the bits still set for bottom,
            // left and right make the synthetic constructor apply their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MelneLinInsetsDto> = this.constructorRef
                ?: MelneLinInsetsDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).apply {
                    this@MelneLinInsetsDtoJsonAdapter.constructorRef = this
                }
            // The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                topValue,
                bottomValue,
                leftValue,
                rightValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MelneLinInsetsDto?) {
        // A null value is refused here, and callers must wrap the adapter in nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top")
        nullableIntAdapter.toJson(writer, value_.top)

        writer.name("bottom")
        nullableIntAdapter.toJson(writer, value_.bottom)

        writer.name("left")
        nullableIntAdapter.toJson(writer, value_.left)

        writer.name("right")
        nullableIntAdapter.toJson(writer, value_.right)

        writer.endObject()
    }
}
