/*
 * Odometer payload model with a hand-written Moshi adapter. The adapter reads the object as a
 * generic map and converts its numbers with toInt.
 */
package com.github.braravex.aaproxycompanion.car.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The device's `odometer` topic: the odometer and, when the car reports it, the trip meter. */
@JsonClass(generateAdapter = true)
data class WsOdometer(val kms: Int, val trip_kms: Int? = null)

class WsOdometerJsonAdapter(moshi: Moshi) : JsonAdapter<WsOdometer>() {
    override fun fromJson(reader: JsonReader): WsOdometer {
        // A missing or non-numeric kms fails the cast and throws, while a missing or null trip_kms
        // becomes null. toInt truncates, so 12.9 reads as 12.
        val json = reader.readJsonValue() as Map<*, *>
        return WsOdometer((json["kms"] as Number).toInt(), (json["trip_kms"] as Number?)?.toInt())
    }

    override fun toJson(writer: JsonWriter, value: WsOdometer?) {
        writer.jsonValue(value?.let { mapOf("kms" to it.kms, "trip_kms" to it.trip_kms) })
    }
}
