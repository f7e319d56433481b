/*
 * Holds one crash file entry from JSON. A missing filename becomes an empty string, and a missing
 * size or modified time becomes null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrashFileDto(
    @Json(name = "filename") val filename: String = "",
    @Json(name = "size_bytes") val sizeBytes: Long? = null,
    @Json(name = "modified") val modified: String? = null
)
