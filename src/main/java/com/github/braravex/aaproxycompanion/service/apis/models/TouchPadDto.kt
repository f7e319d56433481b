/*
 * Holds touch pad values exchanged as JSON, with every property nullable and defaulting to null,
 * so any absent key leaves its property null; TouchPadDtoJsonAdapter converts it to and from JSON.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchPadDto(
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "uiNavigation") val uiNavigation: Boolean? = null,
    @Json(name = "physicalWidth") val physicalWidth: Int? = null,
    @Json(name = "physicalHeight") val physicalHeight: Int? = null,
    @Json(name = "uiAbsolute") val uiAbsolute: Boolean? = null,
    @Json(name = "tapAsSelect") val tapAsSelect: Boolean? = null,
    @Json(name = "sensitivity") val sensitivity: Int? = null
)
