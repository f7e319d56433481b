/*
 * Response listing media tap endpoints, with an availability flag and optional reason; endpoints
 * default to empty.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaTapsResponse(
    val available: Boolean,
    val reason: String? = null,
    val endpoints: List<MediaTapEndpoint> = emptyList()
)
