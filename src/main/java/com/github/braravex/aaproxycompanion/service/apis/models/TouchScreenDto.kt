/*
 * Carries touch screen values with all four properties nullable and null by default;
 * TouchScreenDtoJsonAdapter maps it to and from JSON.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchScreenDto(
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "isSecondary") val isSecondary: Boolean? = null
)
