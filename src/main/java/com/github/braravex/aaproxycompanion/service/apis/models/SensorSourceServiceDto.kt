/*
 * Describes a sensor source: its sensors, an optional location characterization, and the names of
 * supported fuel and EV connector types. Missing keys become empty lists or null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorSourceServiceDto(
  @Json(name = "sensors")
  val sensors: List<SensorDto> = emptyList(),
  @Json(name = "locationCharacterization")
  val locationCharacterization: Long? = null,
  @Json(name = "supportedFuelTypes")
  val supportedFuelTypes: List<String> = emptyList(),
  @Json(name = "supportedEvConnectorTypes")
  val supportedEvConnectorTypes: List<String> = emptyList(),
)
