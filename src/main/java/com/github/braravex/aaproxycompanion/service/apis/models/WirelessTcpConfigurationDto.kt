/*
 * Carries three optional Long socket settings, each null when its JSON key is absent; the names
 * give the units as Kb and Ms.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WirelessTcpConfigurationDto(
    @Json(name = "socketReceiveBufferSizeKb") val socketReceiveBufferSizeKb: Long? = null,
    @Json(name = "socketSendBufferSizeKb") val socketSendBufferSizeKb: Long? = null,
    @Json(name = "socketReadTimeoutMs") val socketReadTimeoutMs: Long? = null,
)
