/*
 * Holds the profiles file's two switches and its vehicle list; since every property has a default,
 * an empty JSON object still decodes.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinProfilesFileDto(
    @Json(name = "enabled")
    val enabled: Boolean = true,

    @Json(name = "autocreate_profiles")
    val autocreateProfiles: Boolean = true,

    @Json(name = "vehicles")
    val vehicles: List<MelneLinVehicleProfileDto> = emptyList(),
)
