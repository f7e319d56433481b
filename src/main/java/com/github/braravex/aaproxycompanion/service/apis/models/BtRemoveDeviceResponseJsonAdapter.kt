/*
 * Converts BtRemoveDeviceResponse to and from JSON objects. Only ok is required, and it must be a
 * non-null boolean. mac, stdout, stderr and error may be absent or null and stay null. fromJson
 * skips unknown keys and builds the object only after the closing brace. toJson writes all five
 * keys in a fixed order, including the null ones.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BtRemoveDeviceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BtRemoveDeviceResponse>() {
    /**
     * The order of these names fixes the selectName indexes: 0 for ok, 1 for mac, 2 for stdout, 3
     * for stderr and 4 for error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok",
        "mac",
        "stdout",
        "stderr",
        "error",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "ok"
    )

    /**
     * One nullable String adapter serves mac and the three output fields. "mac" is only the
     * property name passed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mac"
    )

    override fun fromJson(reader: JsonReader): BtRemoveDeviceResponse {
        var ok: Boolean? = null
        var mac: String? = null
        var stdout: String? = null
        var stderr: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for ok throws at once, while an absent ok throws when the
                // object is built below.
                0 -> ok = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ok", "ok", reader)
                // An explicit null stores null, which is the same result as an absent key, and a
                // repeated key keeps its last value.
                1 -> mac = this.nullableStringAdapter.fromJson(reader)
                2 -> stdout = this.nullableStringAdapter.fromJson(reader)
                3 -> stderr = this.nullableStringAdapter.fromJson(reader)
                4 -> error = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ok":false,"error":"x","extra":1} gives ok false and error "x", leaves the
        // other fields null, and skips extra.
        return BtRemoveDeviceResponse(
            ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
            mac = mac,
            stdout = stdout,
            stderr = stderr,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: BtRemoveDeviceResponse?) {
        // Null is rejected rather than written as JSON null, so callers must wrap the adapter in
        // nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        this.booleanAdapter.toJson(writer, value_.ok)
        writer.name("mac")
        this.nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("stdout")
        this.nullableStringAdapter.toJson(writer, value_.stdout)
        writer.name("stderr")
        this.nullableStringAdapter.toJson(writer, value_.stderr)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BtRemoveDeviceResponse)"
}
