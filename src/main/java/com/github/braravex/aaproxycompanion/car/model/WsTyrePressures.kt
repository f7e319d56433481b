/*
 * Tyre pressure model with a hand-written Moshi adapter that reads the object as a generic map and
 * converts each list element with toInt.
 */
package com.github.braravex.aaproxycompanion.car.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The device's `tpms` topic: one pressure a wheel. */
@JsonClass(generateAdapter = true)
data class WsTyrePressures(val tire_pressures: List<Int>)

class WsTyrePressuresJsonAdapter(moshi: Moshi) : JsonAdapter<WsTyrePressures>() {
    override fun fromJson(reader: JsonReader): WsTyrePressures {
        val json = reader.readJsonValue() as Map<*, *>
        // Throws if tire_pressures is missing or any element isn't a number. Fractions truncate,
        // so [2.4, 31.0] becomes [2, 31].
        return WsTyrePressures((json["tire_pressures"] as List<*>).map { (it as Number).toInt() })
    }

    override fun toJson(writer: JsonWriter, value: WsTyrePressures?) {
        writer.jsonValue(value?.let { mapOf("tire_pressures" to it.tire_pressures) })
    }
}
