/*
 * Reads and writes WifiProjectionServiceDto as a JSON object with the single key carWifiBssid,
 * delegating the value to a string adapter taken from the Moshi instance at construction.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WifiProjectionServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WifiProjectionServiceDto>() {

    /**
     * selectName gives index 0 for this key and -1 for any other name, which is then skipped
     * together with its value so unknown keys do not fail parsing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carWifiBssid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "carWifiBssid")

    override fun fromJson(reader: JsonReader): WifiProjectionServiceDto {
        var carWifiBssid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> carWifiBssid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WifiProjectionServiceDto(
            carWifiBssid = carWifiBssid,
        )
    }

    override fun toJson(writer: JsonWriter, value: WifiProjectionServiceDto?) {
        // Only a null DTO is rejected; a null carWifiBssid is still handed to the string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carWifiBssid")
        nullableStringAdapter.toJson(writer, value.carWifiBssid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WifiProjectionServiceDto)"
}
