/*
 * JSON model with one optional Boolean stored under the key "_", which is null when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericNotificationServiceDto(
  @Json(name = "_") val unused: Boolean? = null
)
