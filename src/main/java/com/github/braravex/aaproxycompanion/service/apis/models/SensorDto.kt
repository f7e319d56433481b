/*
 * Holds one optional sensorType string read from the same-named JSON key, null when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorDto(
  @Json(
        name = "sensorType")
  val sensorType: String? = null,
)
