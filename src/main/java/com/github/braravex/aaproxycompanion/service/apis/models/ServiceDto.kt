/*
 * Holds one service entry decoded by Moshi from a JSON object: an optional numeric id plus
 * optional nested DTOs, one per service kind, each read from a JSON key of the same name as its
 * property.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this class's adapter at compile time. Every property is nullable with a
 * null default, so a missing key and an explicit JSON null both decode to null, and a payload like
 * {"id":3} parses without error.
 */
@JsonClass(generateAdapter = true)
data class ServiceDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "sensorSourceService") val sensorSourceService: SensorSourceServiceDto? = null,
    @Json(name = "mediaSinkService") val mediaSinkService: MediaSinkServiceDto? = null,
    @Json(name = "inputSourceService") val inputSourceService: InputSourceServiceDto? = null,
    @Json(name = "mediaSourceService") val mediaSourceService: MediaSourceServiceDto? = null,
    @Json(name = "bluetoothService") val bluetoothService: BluetoothServiceDto? = null,
    @Json(name = "radioService") val radioService: RadioServiceDto? = null,
    @Json(name = "navigationStatusService") val navigationStatusService: NavigationStatusServiceDto? = null,
    @Json(name = "mediaPlaybackService") val mediaPlaybackService: MediaPlaybackStatusServiceDto? = null,
    @Json(name = "phoneStatusService") val phoneStatusService: PhoneStatusServiceDto? = null,
    @Json(name = "mediaBrowserService") val mediaBrowserService: MediaBrowserServiceDto? = null,
    @Json(name = "vendorExtensionService") val vendorExtensionService: VendorExtensionServiceDto? = null,
    @Json(name = "genericNotificationService") val genericNotificationService: GenericNotificationServiceDto? = null,
    @Json(name = "wifiProjectionService") val wifiProjectionService: WifiProjectionServiceDto? = null
)
