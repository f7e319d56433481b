/*
 * Holds a vehicle's make, model, year, identifiers and head unit details as nullable strings
 * defaulting to null, so any subset of JSON keys may be absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds this class's adapter by the name MelneLinVehicleInfoDtoJsonAdapter in the same
 * package.
 */
@JsonClass(generateAdapter = true)
data class MelneLinVehicleInfoDto(
    @Json(name = "make") val make: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "year") val year: String? = null,
    @Json(name = "vehicle_id_hash") val vehicleIdHash: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "driver_position") val driverPosition: String? = null,
    @Json(name = "head_unit_make") val headUnitMake: String? = null,
    @Json(name = "head_unit_model") val headUnitModel: String? = null,
    @Json(name = "head_unit_software_build") val headUnitSoftwareBuild: String? = null,
    @Json(name = "head_unit_software_version") val headUnitSoftwareVersion: String? = null,
)
