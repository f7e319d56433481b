/*
 * Holds optional image height, width and colourDepthBits; every field defaults to null, so absent
 * JSON keys stay null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationImageOptionsDto(
    @Json(name = "height")
    val height: Int? = null,
    @Json(name = "width")
    val width: Int? = null,
    @Json(name = "colourDepthBits")
    val colourDepthBits: Int? = null
)
