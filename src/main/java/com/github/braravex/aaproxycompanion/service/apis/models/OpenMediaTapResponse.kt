/*
 * Holds the reply to opening a media tap; endpointId reads the JSON key endpoint_id, and every
 * field defaults to null when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenMediaTapResponse(
  val status: String? = null,

  @Json(name = "endpoint_id")
  val endpointId: String? = null,

  val label: String? = null,

  val kind: String? = null,

  val port: Int? = null,

  val message: String? = null,
)
