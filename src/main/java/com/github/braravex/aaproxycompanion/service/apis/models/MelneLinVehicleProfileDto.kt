/*
 * Describes one vehicle profile: id, name, enabled flag, vehicle info, and display and phone
 * profiles.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults let any key be absent: info becomes an all-null info object, lists empty.
 */
@JsonClass(generateAdapter = true)
data class MelneLinVehicleProfileDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "info") val info: MelneLinVehicleInfoDto = MelneLinVehicleInfoDto(),
    @Json(name = "displays") val displays: List<MelneLinDisplayProfileDto> = emptyList(),
    @Json(name = "phones") val phones: List<MelneLinPhoneProfileDto> = emptyList(),
)
