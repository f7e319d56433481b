/*
 * Converts WirelessTcpConfigurationDto to and from a JSON object with three numeric keys, sharing
 * one nullable Long adapter for all of them. Parsing holds each value in a local, skips
 * unrecognized keys and builds the DTO once the object ends; writing names the three keys in fixed
 * order and passes each value, null or not, to the adapter.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WirelessTcpConfigurationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WirelessTcpConfigurationDto>() {

    /**
     * selectName returns a key's position in this list, so the branches 0, 1 and 2 in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "socketReceiveBufferSizeKb",
        "socketSendBufferSizeKb",
        "socketReadTimeoutMs",
    )

    /**
     * The boxed Long type is requested so values read and written through this adapter can be
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "socketReceiveBufferSizeKb")

    override fun fromJson(reader: JsonReader): WirelessTcpConfigurationDto {
        var socketReceiveBufferSizeKb: Long? = null
        var socketSendBufferSizeKb: Long? = null
        var socketReadTimeoutMs: Long? = null

        reader.beginObject()
        // For example, {"socketReadTimeoutMs":500,"x":1} yields a timeout of 500, skips x and
        // leaves both buffer sizes null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socketReceiveBufferSizeKb = nullableLongAdapter.fromJson(reader)
                1 -> socketSendBufferSizeKb = nullableLongAdapter.fromJson(reader)
                2 -> socketReadTimeoutMs = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WirelessTcpConfigurationDto(
            socketReceiveBufferSizeKb = socketReceiveBufferSizeKb,
            socketSendBufferSizeKb = socketSendBufferSizeKb,
            socketReadTimeoutMs = socketReadTimeoutMs,
        )
    }

    override fun toJson(writer: JsonWriter, value: WirelessTcpConfigurationDto?) {
        // Only a null DTO is rejected; null fields inside it still go to the Long adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("socketReceiveBufferSizeKb")
        nullableLongAdapter.toJson(writer, value.socketReceiveBufferSizeKb)
        writer.name("socketSendBufferSizeKb")
        nullableLongAdapter.toJson(writer, value.socketSendBufferSizeKb)
        writer.name("socketReadTimeoutMs")
        nullableLongAdapter.toJson(writer, value.socketReadTimeoutMs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WirelessTcpConfigurationDto)"
}
