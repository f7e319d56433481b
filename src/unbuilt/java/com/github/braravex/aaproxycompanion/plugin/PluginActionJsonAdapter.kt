package com.github.braravex.aaproxycompanion.plugin

import text.LongFormat
import app.parcel.PluginActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.Util

/**
 * Converts a PluginAction to and from a JSON object with the keys action, screen, paramsJson, name
 * and payloadJson. fromJson reads keys in any order and skips unknown ones. A missing or null
 * action throws. Each optional key that appears clears its own bit in a mask that starts at -1.
 * When all four optional keys were read, the plain constructor is called. Otherwise the synthetic
 * defaults constructor is looked up once by reflection, cached, and given the mask so the absent
 * fields take their declared defaults. toJson writes all five names every time.
 */
class PluginActionJsonAdapter(moshi: Moshi) : JsonAdapter<PluginAction>() {

    /**
     * The list position is the index selectName returns: 0 is action, 1 to 4 are the optional
     * strings, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "screen",
        "paramsJson", "name", "payloadJson")

    private val pluginActionsAdapter: JsonAdapter<PluginActionType> =
        moshi.adapter(PluginActionType::class.java, emptySet(), "action")

    /**
     * This one adapter serves all four nullable string fields, not only screen.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "screen")

    @Volatile
    private var constructorRef: Constructor<PluginAction>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): PluginAction {
        // A cleared bit marks a constructor parameter that was read from the JSON.
        var localResult0 = -1
        var result0: PluginActionType? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = this.pluginActionsAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    // Bits 0x2, 0x4, 0x8 and 0x10 stand for constructor parameters 1 to 4, and
                    // each is cleared even when the JSON value is null.
                    localResult0 = localResult0 and 0x2.inv()
                }
                2 -> {
                    result2 = this.nullableStringAdapter.fromJson(reader)
                    localResult0 = localResult0 and 0x4.inv()
                }
                3 -> {
                    result3 = this.nullableStringAdapter.fromJson(reader)
                    localResult0 = localResult0 and 0x8.inv()
                }
                4 -> {
                    result4 = this.nullableStringAdapter.fromJson(reader)
                    localResult0 = localResult0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 0x2 through 0x10 cleared (-1 - 30). For example, JSON with only
        // action, screen and name gives -1 & ~0x2 & ~0x8 = -11, so the reflective path runs with
        // defaults for paramsJson and payloadJson.
        if (localResult0 == -31) {
            if (result0 == null) {
                throw Util.missingProperty("action", "action", reader)
            }
            return PluginAction(action = result0, screen = result1, paramsJson = result2, name =
                    result3, payloadJson = result4)
        }

        // The lookup is needed only when some optional key was absent.
        var primaryConstructor = this.constructorRef
        if (primaryConstructor == null) {
            primaryConstructor = PluginAction::class.java.getDeclaredConstructor(
				PluginActionType::class.java, String::class.java, String::class.java,
				String::class.java, String::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = primaryConstructor
        }
        if (result0 == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        // The argument order must match the getDeclaredConstructor signature above: five values,
        // the mask, then null for the marker.
        val localResultArray = arrayOf<Any?>(result0, result1, result2, result3, result4,
			localResult0, null)
        return primaryConstructor.newInstance(*localResultArray)
    }

    /**
     * A null value throws; callers that must write JSON null wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PluginAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        pluginActionsAdapter.toJson(writer, value_.action)
        writer.name("screen")
        this.nullableStringAdapter.toJson(writer, value_.screen)
        writer.name("paramsJson")
        this.nullableStringAdapter.toJson(writer, value_.paramsJson)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("payloadJson")
        this.nullableStringAdapter.toJson(writer, value_.payloadJson)
        writer.endObject()
    }

    override fun toString(): String = LongFormat.build(34, "GeneratedJsonAdapter(PluginAction)")
}
