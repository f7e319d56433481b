/*
 * Reads and writes MelneLinPhoneInfoDto as a JSON object, in the same way as the insets adapter
 * but with three String? fields. fromJson records which keys it read in mask0. A full read uses
 * the plain constructor, and a partial one uses the cached default-arguments constructor together
 * with the mask. toJson writes all three keys every time.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MelneLinPhoneInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MelneLinPhoneInfoDto>() {
    /**
     * Index order is 0 bt_name, 1 bt_mac_masked, 2 bt_mac_hash, and unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bt_name", "bt_mac_masked", "bt_mac_hash")

    /**
     * One adapter serves all three String? fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "btName")

    @Volatile
    private var constructorRef: Constructor<MelneLinPhoneInfoDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MelneLinPhoneInfoDto)"

    override fun fromJson(reader: JsonReader): MelneLinPhoneInfoDto {
        var btNameValue: String? = null
        var btMacMaskedValue: String? = null
        var btMacHashValue: String? = null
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
                    // A repeated key overwrites the earlier value.
                    btNameValue = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, and reading all three keys yields -8.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    btMacMaskedValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    btMacHashValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields were present, so no defaults are needed.
        if (mask0 == -8) {
            return MelneLinPhoneInfoDto(
                btName = btNameValue,
                btMacMasked = btMacMaskedValue,
                btMacHash = btMacHashValue,
            )
        } else {
            // For example, reading only bt_name leaves mask0 = -2, so bits 1 and 2 make the
            // synthetic constructor default btMacMasked and btMacHash to null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MelneLinPhoneInfoDto> = this.constructorRef
                ?: MelneLinPhoneInfoDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).apply {
                    this@MelneLinPhoneInfoDtoJsonAdapter.constructorRef = this
                }
            // The arguments follow the constructor lookup: three values, the mask, then null for
            // DefaultConstructorMarker.
            return localConstructor.newInstance(
                btNameValue,
                btMacMaskedValue,
                btMacHashValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MelneLinPhoneInfoDto?) {
        // A null value is refused, and callers wrap the adapter with nullSafe() to allow one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bt_name")
        nullableStringAdapter.toJson(writer, value_.btName)

        writer.name("bt_mac_masked")
        nullableStringAdapter.toJson(writer, value_.btMacMasked)

        writer.name("bt_mac_hash")
        nullableStringAdapter.toJson(writer, value_.btMacHash)

        writer.endObject()
    }
}
