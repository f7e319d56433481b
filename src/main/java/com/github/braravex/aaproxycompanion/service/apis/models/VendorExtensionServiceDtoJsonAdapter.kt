/*
 * Reads and writes VendorExtensionServiceDto with Moshi while honouring the data class's default
 * values. fromJson records in a bitmask which of the three properties appeared. When all three
 * did, it calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults constructor
 * through reflection, passing the mask so that absent properties take their declared defaults.
 * That constructor is looked up the first time it is needed and cached in constructorRef.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VendorExtensionServiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VendorExtensionServiceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceName", "packageWhiteList", "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceName")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "packageWhiteList")
    override fun toString(): String = "GeneratedJsonAdapter(VendorExtensionServiceDto)"
    override fun fromJson(reader: JsonReader): VendorExtensionServiceDto {
        // The mask starts as all ones; bits 0, 1 and 2 stand for serviceName, packageWhiteList and
        // data, and each bit is cleared when its property is read.
        var localConstructorSignature = -1
        var serviceName: String? = null
        var packageWhiteList: List<String>? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // serviceName and data accept JSON null, which still counts as present and
                    // clears the bit just as a string would.
                    serviceName = nullableStringAdapter.fromJson(reader)
                    localConstructorSignature = localConstructorSignature and -2
                }
                1 -> {
                    // packageWhiteList may be absent but not null; when it is absent, the
                    // empty-list default applies.
                    packageWhiteList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageWhiteList", "packageWhiteList", reader)
                    localConstructorSignature = localConstructorSignature and -3
                }
                2 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    localConstructorSignature = localConstructorSignature and -5
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three mask bits cleared: every property was present, so no defaults are needed
        if (localConstructorSignature == -8) {
            return VendorExtensionServiceDto(
                serviceName, packageWhiteList!!, data
            )
        } else {
            // Example: if only packageWhiteList is given, the mask is -1 and -3 = -3, so bits 0
            // and 2 stay set and the constructor substitutes defaults for serviceName and data;
            // the final null fills the DefaultConstructorMarker slot.
            val localConstructor: Constructor<VendorExtensionServiceDto> = this.constructorRef ?: VendorExtensionServiceDto::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                serviceName, packageWhiteList, data, localConstructorSignature, /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VendorExtensionServiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("packageWhiteList")
        listOfStringAdapter.toJson(writer, value_.packageWhiteList)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<VendorExtensionServiceDto>? = null
}
