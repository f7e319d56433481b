/*
 * Data class for a radio's properties, read and written by a Moshi adapter that is generated
 * because of the annotation. Every parameter has a default. A missing key therefore becomes null,
 * or an empty list for channelRange and channelSpacings, and a JSON object with no keys still
 * deserializes.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioPropertiesDto(
    @Json(name = "radioId") val radioId: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "channelRange") val channelRange: List<RangeDto> = emptyList(),
    @Json(name = "channelSpacings") val channelSpacings: List<Int> = emptyList(),
    @Json(name = "channelSpacing") val channelSpacing: Int? = null,
    @Json(name = "backgroundTuner") val backgroundTuner: Boolean? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "rds") val rds: String? = null,
    @Json(name = "afSwitch") val afSwitch: Boolean? = null,
    @Json(name = "ta") val ta: Boolean? = null,
    @Json(name = "trafficService") val trafficService: String? = null,
    @Json(name = "audioLoopback") val audioLoopback: Boolean? = null,
    @Json(name = "muteCapability") val muteCapability: Boolean? = null,
    @Json(name = "stationPresetsAccess") val stationPresetsAccess: Int? = null
)
