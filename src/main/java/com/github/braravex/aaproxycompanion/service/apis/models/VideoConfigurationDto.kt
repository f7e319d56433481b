/*
 * Holds video settings as optional fields, each mapped to the JSON key of the same name and
 * defaulting to null. Any subset of keys, or an empty object, gives a valid instance, and uiConfig
 * nests a UiConfigDto.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoConfigurationDto(

    @Json(name = "codecResolution") val codecResolution: String? = null,

    @Json(name = "frameRate") val frameRate: String? = null,

    @Json(name = "widthMargin") val widthMargin: Long? = null,

    @Json(name = "heightMargin") val heightMargin: Long? = null,

    @Json(name = "density") val density: Long? = null,

    @Json(name = "decoderAdditionalDepth") val decoderAdditionalDepth: Long? = null,

    @Json(name = "viewingDistance") val viewingDistance: Long? = null,

    @Json(name = "pixelAspectRatioE4") val pixelAspectRatioE4: Long? = null,

    @Json(name = "realDensity") val realDensity: Long? = null,

    @Json(name = "videoCodecType") val videoCodecType: String? = null,

    @Json(name = "uiConfig") val uiConfig: UiConfigDto? = null,

    )
