/*
 * Holds the list of radio property entries, which is empty when the JSON key is absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioServiceDto(
    @Json(name = "radioProperties") val radioProperties: List<RadioPropertiesDto> = emptyList(),
)
