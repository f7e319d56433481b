package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonClass

/**
 * The head unit's service discovery response as the device reports it; read by
 * ServiceDiscoveryResponseDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ServiceDiscoveryResponseDto(
    val services: List<ServiceDto> = emptyList(),
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val vehicleId: String? = null,
    val driverPosition: String? = null,
    val headUnitMake: String? = null,
    val headUnitModel: String? = null,
    val headUnitSoftwareBuild: String? = null,
    val headUnitSoftwareVersion: String? = null,
    val canPlayNativeMediaDuringVr: Boolean? = null,
    val sessionConfiguration: Int? = null,
    val displayName: String? = null,
    val probeForSupport: Boolean? = null,
    val connectionConfiguration: ConnectionConfigurationDto? = null,
    val headunitInfo: HeadUnitInfoDto? = null,
)
