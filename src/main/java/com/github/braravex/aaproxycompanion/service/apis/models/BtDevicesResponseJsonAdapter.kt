/*
 * Converts BtDevicesResponse to and from JSON. Only ok is required. If devices is absent it
 * becomes an empty list, while stdout, stderr and error may be absent or null and then stay null.
 * Unknown keys are skipped. toJson always writes all five keys and emits null for missing strings.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BtDevicesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BtDevicesResponse>() {
    /**
     * The order of these names fixes the selectName indexes 0 to 4 that the when branches in
     * fromJson use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok",
        "devices",
        "stdout",
        "stderr",
        "error",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "ok"
    )

    /**
     * The adapter is built for the parameterized type List<BtDeviceDto>, so Moshi resolves an
     * element adapter that reads and writes each device object.
     */
    private val listOfBtDeviceDtoAdapter: JsonAdapter<List<BtDeviceDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BtDeviceDto::class.java), emptySet(), "devices")

    /**
     * One adapter serves stdout, stderr and error. It accepts a JSON null and returns null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stdout"
    )

    override fun fromJson(reader: JsonReader): BtDevicesResponse {
        var ok: Boolean? = null
        var devices: List<BtDeviceDto>? = null
        var stdout: String? = null
        var stderr: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // ok must be a non-null boolean. A JSON null throws here, while a missing ok
                // throws later, when the object is built.
                0 -> ok = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                // An explicit "devices": null is rejected, but omitting the key is allowed and
                // gives an empty list below.
                1 -> devices = this.listOfBtDeviceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "devices", reader)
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
        // For example, {"ok":true} gives ok true, no devices and three null strings.
        return BtDevicesResponse(
            ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
            devices = devices ?: emptyList(),
            stdout = stdout,
            stderr = stderr,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: BtDevicesResponse?) {
        // Null is rejected rather than written, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        this.booleanAdapter.toJson(writer, value_.ok)
        writer.name("devices")
        this.listOfBtDeviceDtoAdapter.toJson(writer, value_.devices)
        writer.name("stdout")
        this.nullableStringAdapter.toJson(writer, value_.stdout)
        writer.name("stderr")
        this.nullableStringAdapter.toJson(writer, value_.stderr)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BtDevicesResponse)"
}
