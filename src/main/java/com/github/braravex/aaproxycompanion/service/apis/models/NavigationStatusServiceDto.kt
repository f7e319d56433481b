/*
 * Groups minimumIntervalMs, type and nested image options for a navigation status service; each
 * field is nullable and defaults to null when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationStatusServiceDto(
    @Json(name = "minimumIntervalMs")
    val minimumIntervalMs: Int? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "imageOptions")
    val imageOptions: NavigationImageOptionsDto? = null
)
