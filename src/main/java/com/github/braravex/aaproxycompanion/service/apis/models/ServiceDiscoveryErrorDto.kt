/*
 * Holds optional error and message strings read from JSON, each null when its key is absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDiscoveryErrorDto(
  @Json(name = "error")
  val error: String? = null,
  @Json(name = "message")
  val message: String? = null,
)
