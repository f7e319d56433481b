/*
 * Data model for a media sink entry, serialized by a generated Moshi adapter under keys that match
 * its property names. Every scalar property is nullable and defaults to null. audioConfigs and
 * videoConfigs are non-null lists that default to empty, so a missing list key gives an empty list
 * but an explicit null is rejected.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSinkServiceDto(
    @Json(name = "availableType")
    val availableType: String? = null,
    @Json(name = "audioType")
    val audioType: String? = null,
    @Json(name = "audioConfigs")
    val audioConfigs: List<AudioConfigurationDto> = emptyList<AudioConfigurationDto>(),
    @Json(name = "videoConfigs")
    val videoConfigs: List<VideoConfigurationDto> = emptyList<VideoConfigurationDto>(),
    @Json(name = "availableWhileInCall")
    val availableWhileInCall: Boolean? = null,
    @Json(name = "displayId")
    val displayId: Long? = null,
    @Json(name = "displayType")
    val displayType: String? = null,
    @Json(name = "initialContentKeycode")
    val initialContentKeycode: String? = null,
)
