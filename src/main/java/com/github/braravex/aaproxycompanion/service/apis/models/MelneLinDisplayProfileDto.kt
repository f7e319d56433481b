/*
 * Holds one display entry that Moshi reads from snake_case JSON, together with the list of its
 * video configurations.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent JSON keys take these defaults, and only serviceId may hold null.
 */
@JsonClass(generateAdapter = true)
data class MelneLinDisplayProfileDto(
    @Json(name = "service_id") val serviceId: Int? = null,
    @Json(name = "display_id") val displayId: Int = 0,
    @Json(name = "display_type") val displayType: String = "",
    @Json(name = "video_configs") val videoConfigs: List<MelneLinVideoConfigProfileDto> = emptyList()
)
