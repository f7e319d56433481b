/*
 * Holds UI configuration as three optional inset blocks and an optional theme string. Each one is
 * null when it is not given.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiConfigDto(
    @Json(name = "margins") val margins: InsetsDto? = null,
    @Json(name = "contentInsets") val contentInsets: InsetsDto? = null,
    @Json(name = "stableContentInsets") val stableContentInsets: InsetsDto? = null,
    @Json(name = "uiTheme") val uiTheme: String? = null,
)
