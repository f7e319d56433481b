/*
 * Models a crash listing: whether the crash handler is enabled, the crash directory and its files.
 * Each field falls back to a default when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrashListResponseDto(
    @Json(name = "crash_handler_enabled") val crashHandlerEnabled: Boolean = false,
    @Json(name = "crash_dir") val crashDir: String = "",
    @Json(name = "files") val files: List<CrashFileDto> = emptyList()
)
