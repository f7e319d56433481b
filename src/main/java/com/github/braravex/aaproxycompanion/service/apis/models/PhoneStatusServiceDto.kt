/*
 * Holds one optional Boolean stored under the JSON key "_".
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneStatusServiceDto(
    @Json(name = "_") val unused: Boolean? = null
)
