/*
 * Converts a NavigationEntry to and from a JSON object with the keys "screen" and "paramsJson"
 * through Moshi. fromJson reads keys in any order, skips unknown ones, and records in a bitmask
 * whether "paramsJson" appeared. If it did, the entry is built with a normal constructor call. If
 * not, Kotlin's synthetic defaults constructor is found by reflection, cached in constructorRef,
 * and handed the mask so that paramsJson takes its declared default. toJson always writes both
 * names.
 */
package com.github.braravex.aaproxycompanion.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as Util

class NavigationEntryJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationEntry>() {

    /**
     * selectName returns 0 for "screen", 1 for "paramsJson" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "screen", "paramsJson")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "screen")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paramsJson")

    /**
     * Volatile so other threads see the cached constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationEntry>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): NavigationEntry {
        // A cleared bit marks a constructor parameter that was read from the JSON.
        var localResult0 = -1
        var result0: String? = null
        var result1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = this.stringAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("screen", "screen", reader)
                    }
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, because a null that was
                    // read counts as a supplied value.
                    localResult0 = localResult0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 (0x2) cleared, meaning paramsJson was present; for example,
        // {"screen":"a"} leaves the mask at -1 and takes the reflective path below.
        if (localResult0 == -3) {
            if (result0 == null) {
                throw Util.missingProperty("screen", "screen", reader)
            }
            return NavigationEntry(screen = result0, paramsJson = result1)
        }

        var primaryConstructor = this.constructorRef
        if (primaryConstructor == null) {
            primaryConstructor = NavigationEntry::class.java.getDeclaredConstructor(
				String::class.java, String::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = primaryConstructor
        }
        if (result0 == null) {
            throw Util.missingProperty("screen", "screen", reader)
        }
        // The order must match the looked-up signature: the two strings, the mask, then null for
        // the marker slot.
        val localResultArray = arrayOf<Any?>(result0, result1, localResult0, null)
        return primaryConstructor.newInstance(*localResultArray)
    }

    override fun toJson(writer: JsonWriter, value_: NavigationEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("paramsJson")
        // Whether a null paramsJson appears in the output depends on the writer's serializeNulls
        // setting.
        this.nullableStringAdapter.toJson(writer, value_.paramsJson)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NavigationEntry)"
}
