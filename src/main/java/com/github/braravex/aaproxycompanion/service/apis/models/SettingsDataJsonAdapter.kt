/*
 * Moshi adapter for SettingsData's single map field, keyed by SETTINGS_KEYS. fromJson takes only
 * the name map and skips every other field, and toJson writes one object holding that map. The
 * inner map adapter comes from Moshi for MutableMap<SETTINGS_KEYS, String>, so it converts keys
 * and values.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsData>() {
    /**
     * selectName matches against these prepared names, giving index 0 for map and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("map")

    private val mutableMapOfSETTINGS_KEYSStringAdapter: JsonAdapter<MutableMap<SETTINGS_KEYS, String>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, SETTINGS_KEYS::class.java,
            String::class.java), emptySet(), "map")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SettingsData)"
    }

    public override fun fromJson(reader: JsonReader): SettingsData {
        // A missing map key keeps the default empty map.
        var map: MutableMap<SETTINGS_KEYS, String> = mutableMapOf()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for map throws. If map appears twice, the last value wins.
                0 -> map = mutableMapOfSETTINGS_KEYSStringAdapter.fromJson(reader)?.toMutableMap()
                        ?: throw Util.unexpectedNull("map", "map", reader)
                -1 -> {
                    // Unknown names and their values are skipped, so {"map":{},"x":1} still
                    // parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsData(map = map)
    }

    public override fun toJson(writer: JsonWriter, value_: SettingsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map")
        mutableMapOfSETTINGS_KEYSStringAdapter.toJson(writer, value_.map)
        writer.endObject()
    }
}
