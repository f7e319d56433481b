/*
 * Holds vehicle and head unit identification as eight optional strings, each bound to the JSON key
 * of the same name.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a JSON object can leave out any key and still yield an
 * instance.
 */
@JsonClass(generateAdapter = true)
data class HeadUnitInfoDto(
    @param:Json(name = "make") val make: String? = null,
    @param:Json(name = "model") val model: String? = null,
    @param:Json(name = "year") val year: String? = null,
    @param:Json(name = "vehicleId") val vehicleId: String? = null,
    @param:Json(name = "headUnitMake") val headUnitMake: String? = null,
    @param:Json(name = "headUnitModel") val headUnitModel: String? = null,
    @param:Json(name = "headUnitSoftwareBuild") val headUnitSoftwareBuild: String? = null,
    @param:Json(name = "headUnitSoftwareVersion") val headUnitSoftwareVersion: String? = null,
)
