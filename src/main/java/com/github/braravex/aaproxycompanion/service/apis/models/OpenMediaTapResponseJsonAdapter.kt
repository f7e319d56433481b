/*
 * Converts between JSON objects and OpenMediaTapResponse for Moshi, mapping the keys status,
 * endpoint_id, label, kind, port and message onto six nullable properties. fromJson matches names
 * against the options table and records in a bitmask which keys it saw. If every key appeared it
 * calls the plain constructor; otherwise it calls a default-argument constructor found by
 * reflection and cached in constructorRef. toJson writes all six names in a fixed order through
 * the same delegate adapters.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenMediaTapResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OpenMediaTapResponse>() {

    /**
     * Order matters: selectName returns the index into this list, and in fromJson index n assigns
     * one property and clears bit n of the mask, so reordering must move both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "endpoint_id",
        "label",
        "kind",
        "port",
        "message"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "port")

    @Volatile
    private var constructorRef: Constructor<OpenMediaTapResponse>? = null

    override fun fromJson(reader: JsonReader): OpenMediaTapResponse {
        var status: String? = null
        var endpointId: String? = null
        var label: String? = null
        var kind: String? = null
        var port: Int? = null
        var message: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1 and its value is skipped. A repeated key overwrites
            // the earlier value and clears a bit that is already clear, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    endpointId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A key that is present with a null value still clears its bit. Only a key
                    // that is absent leaves the property to its constructor default.
                    port = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so every key appeared. If only port was
        // missing, bit 4 stays set and mask is -64 + 16 = -48, so control takes the reflective
        // path.
        if (mask == -64) {
            return OpenMediaTapResponse(
                status = status,
                endpointId = endpointId,
                label = label,
                kind = kind,
                port = port,
                message = message
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<OpenMediaTapResponse> = this.constructorRef
            ?: OpenMediaTapResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared property order, then the mask, whose set bits tell the
        // default-argument constructor which parameters to replace with their defaults, then null
        // for the marker parameter.
        return localConstructor.newInstance(
            status,
            endpointId,
            label,
            kind,
            port,
            message,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenMediaTapResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("endpoint_id")
        nullableStringAdapter.toJson(writer, value.endpointId)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value.kind)
        writer.name("port")
        nullableIntAdapter.toJson(writer, value.port)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 characters of prefix, 20 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OpenMediaTapResponse")
        append(')')
    }
}
