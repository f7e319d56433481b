/*
 * Holds four nullable Long values, each stored under a JSON key equal to its property name; all
 * default to null, so any subset may be omitted.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PingConfigurationDto(
    @Json(name = "timeoutMs") val timeoutMs: Long? = null,
    @Json(name = "intervalMs") val intervalMs: Long? = null,
    @Json(name = "highLatencyThresholdMs") val highLatencyThresholdMs: Long? = null,
    @Json(name = "trackedPingCount") val trackedPingCount: Long? = null
)
