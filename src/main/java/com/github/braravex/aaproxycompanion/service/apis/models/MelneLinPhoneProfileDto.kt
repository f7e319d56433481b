/*
 * Describes a phone profile read from JSON: an id, a name, an enabled flag, nested Bluetooth info
 * and a list of display profiles, each with a non-null default for when its key is missing.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinPhoneProfileDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "info") val info: MelneLinPhoneInfoDto = MelneLinPhoneInfoDto(),
    @Json(name = "displays") val displays: List<MelneLinDisplayProfileDto> = emptyList(),
)
