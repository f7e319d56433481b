/*
 * Holds the JSON snapshot of the current state, decoded with Moshi: which profile file applies,
 * its enable flags, the detected vehicle and optional phone identity, whether profiles exist and
 * are enabled, patch status and per-display profiles.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter falls back to the Kotlin defaults for absent keys, so fileEnabled and
 * autocreateProfiles start true while the other flags start false. Phone is the only field that
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class MelneLinCurrentDto(
    @Json(name = "profile_file")
    val profileFile: String = "",

    @Json(name = "global_enabled")
    val globalEnabled: Boolean = false,

    @Json(name = "file_enabled")
    val fileEnabled: Boolean = true,

    @Json(name = "autocreate_profiles")
    val autocreateProfiles: Boolean = true,

    @Json(name = "vehicle_id")
    val vehicleId: String = "",

    @Json(name = "vehicle_name")
    val vehicleName: String = "",

    @Json(name = "vehicle_info")
    val vehicleInfo: MelneLinVehicleInfoDto = MelneLinVehicleInfoDto(),

    @Json(name = "phone")
    val phone: PhoneIdentityDto? = null,

    @Json(name = "profile_exists")
    val profileExists: Boolean = false,

    @Json(name = "vehicle_profile_enabled")
    val vehicleProfileEnabled: Boolean = false,

    @Json(name = "phone_profile_exists")
    val phoneProfileExists: Boolean = false,

    @Json(name = "phone_profile_enabled")
    val phoneProfileEnabled: Boolean = false,

    @Json(name = "patch_applied")
    val patchApplied: Boolean = false,

    @Json(name = "patch_count")
    val patchCount: Int = 0,

    @Json(name = "detected_at")
    val detectedAt: String = "",

    @Json(name = "displays")
    val displays: List<MelneLinDisplayProfileDto> = emptyList(),
)
