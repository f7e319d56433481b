/*
 * Holds an optional min and max bound, each null when absent from the JSON.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RangeDto(
    @Json(name = "min") val min: Int? = null,
    @Json(name = "max") val max: Int? = null,
)
