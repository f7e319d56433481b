/*
 * Carries one nullable JSON field, carWifiBssid, which stays null when that key is missing.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiProjectionServiceDto(
    @Json(name = "carWifiBssid") val carWifiBssid: String? = null,
)
