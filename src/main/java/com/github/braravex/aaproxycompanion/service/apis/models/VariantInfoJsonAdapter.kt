/*
 * Converts VariantInfo to and from a JSON object with Moshi, one field at a time. fromJson matches
 * each incoming name against a fixed option table and decodes its value with a per-type delegate
 * adapter. It builds the object only after the whole JSON object has been read, so all eleven
 * properties must appear with non-null values. toJson writes the same eleven names in declaration
 * order. Delegate adapters are resolved once in the constructor and reused on every call.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VariantInfo>() {
    /**
     * The indices returned by selectName follow this order, and the when branches in fromJson
     * depend on it: "deviceId" is 0 and "aH" is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "makerId", "maker", "modelId", "model", "nameId", "name", "mrwh", "cd", "l", "aH")
    /**
     * One String adapter serves every string property; the third argument only names the property
     * for lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "makerId")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "mrwh")
    /**
     * Boxed Float and Integer are used as type arguments because a Map cannot hold primitives; the
     * JSON object names become the Float keys.
     */
    private val mapOfFloatIntAdapter: JsonAdapter<Map<Float, Int>> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, Float::class.javaObjectType, Int::class.javaObjectType), emptySet(), "aH")
    override fun toString(): String = "GeneratedJsonAdapter(VariantInfo)"
    override fun fromJson(reader: JsonReader): VariantInfo {
        reader.beginObject()
        // Each local stays null until its name is seen, which is how absent properties are
        // detected after the loop.
        var deviceId: String? = null
        var makerId: Int? = null
        var maker: String? = null
        var modelId: Int? = null
        var model: String? = null
        var nameId: Int? = null
        var name: String? = null
        var mrwh: Float? = null
        var cd: Float? = null
        var l: Float? = null
        var aH: Map<Float, Int>? = null
        while (reader.hasNext()) {
            // Unmatched names yield -1; a repeated name overwrites the earlier value, so the last
            // one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once, separately from the
                // missing-property check after the loop.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> makerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("makerId", "makerId", reader)
                2 -> maker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maker", "maker", reader)
                3 -> modelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelId", "modelId", reader)
                4 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                5 -> nameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameId", "nameId", reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> mrwh = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mrwh", "mrwh", reader)
                8 -> cd = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "cd", reader)
                9 -> l = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("l", "l", reader)
                10 -> aH = mapOfFloatIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aH", "aH", reader)
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader positioned at
                    // the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property that was never seen throws via missingProperty, and the first absent one in
        // this argument order is reported; for example, JSON lacking only "cd" and "l" fails on
        // cd.
        return VariantInfo(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            makerId = makerId ?: throw Util.missingProperty("makerId", "makerId", reader),
            maker = maker ?: throw Util.missingProperty("maker", "maker", reader),
            modelId = modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            nameId = nameId ?: throw Util.missingProperty("nameId", "nameId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            mrwh = mrwh ?: throw Util.missingProperty("mrwh", "mrwh", reader),
            cd = cd ?: throw Util.missingProperty("cd", "cd", reader),
            l = l ?: throw Util.missingProperty("l", "l", reader),
            aH = aH ?: throw Util.missingProperty("aH", "aH", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VariantInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including an empty aH map, so toJson output carries every
        // name that fromJson requires.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("makerId")
        intAdapter.toJson(writer, value_.makerId)
        writer.name("maker")
        stringAdapter.toJson(writer, value_.maker)
        writer.name("modelId")
        intAdapter.toJson(writer, value_.modelId)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("nameId")
        intAdapter.toJson(writer, value_.nameId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mrwh")
        floatAdapter.toJson(writer, value_.mrwh)
        writer.name("cd")
        floatAdapter.toJson(writer, value_.cd)
        writer.name("l")
        floatAdapter.toJson(writer, value_.l)
        writer.name("aH")
        mapOfFloatIntAdapter.toJson(writer, value_.aH)
        writer.endObject()
    }

}
