/*
 * JSON object carrying one optional Boolean, which holds null by default.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaBrowserServiceDto(
    // Serialized under the key "_".
    @Json(name = "_")
    val unused: Boolean? = null
)
