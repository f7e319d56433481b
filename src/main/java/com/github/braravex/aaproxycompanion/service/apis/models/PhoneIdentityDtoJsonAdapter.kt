/*
 * Converts between JSON and PhoneIdentityDto for Moshi. fromJson tracks which of the five keys
 * appeared in a bitmask and rejects an explicit null for id or name. It uses the direct
 * constructor when all five keys are present; otherwise it uses the reflected default-argument
 * constructor cached in constructorRef. toJson always writes all five names.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneIdentityDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneIdentityDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "bt_name",
        "bt_mac_masked",
        "bt_mac_hash"
    )

    /**
     * Non-null adapter for id and name; nullableStringAdapter serves the three bt_ fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "btName")

    @Volatile
    private var constructorRef: Constructor<PhoneIdentityDto>? = null

    override fun fromJson(reader: JsonReader): PhoneIdentityDto {
        var id: String? = null
        var name: String? = null
        var btName: String? = null
        var btMacMasked: String? = null
        var btMacHash: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws the exception built by Util.unexpectedNull instead
                    // of storing null, because id is non-null in the class. An absent id, by
                    // contrast, is allowed and gets its default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    btName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    btMacMasked = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    btMacHash = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. For {"id":"a"}, only bit 0 is cleared, so mask is
        // -2; the reflective path then takes the default for name and the three bt_ fields.
        if (mask == -32) {
            return PhoneIdentityDto(
                id = id as String,
                name = name as String,
                btName = btName,
                btMacMasked = btMacMasked,
                btMacHash = btMacHash
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<PhoneIdentityDto> = this.constructorRef
            ?: PhoneIdentityDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            name,
            btName,
            btMacMasked,
            btMacHash,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneIdentityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null; whether the null appears in the output
        // or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("bt_name")
        nullableStringAdapter.toJson(writer, value.btName)
        writer.name("bt_mac_masked")
        nullableStringAdapter.toJson(writer, value.btMacMasked)
        writer.name("bt_mac_hash")
        nullableStringAdapter.toJson(writer, value.btMacHash)
        writer.endObject()
    }

    /**
     * 38 characters: a 21-character prefix, 16 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PhoneIdentityDto")
        append(')')
    }
}
