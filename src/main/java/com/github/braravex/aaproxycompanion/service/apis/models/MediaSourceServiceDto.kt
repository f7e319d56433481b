/*
 * Data model for a media source entry, serialized by a generated Moshi adapter; every property is
 * nullable and defaults to null, so any key may be absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSourceServiceDto(
    @Json(name = "availableType")
    val availableType: String? = null,
    @Json(name = "audioConfig")
    val audioConfig: AudioConfigurationDto? = null,
    @Json(name = "availableWhileInCall")
    val availableWhileInCall: Boolean? = null,
)
