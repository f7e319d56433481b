/*
 * Describes the input a service reports: supported key codes, touchscreen and touchpad entries,
 * supported feedback event names and an optional display id.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lists default to empty and displayId to null, so missing keys still decode.
 */
@JsonClass(generateAdapter = true)
data class InputSourceServiceDto(
    @param:Json(name = "keycodesSupported") val keycodesSupported: List<Int> = emptyList(),
    @param:Json(name = "touchscreen") val touchscreen: List<TouchScreenDto> = emptyList(),
    @param:Json(name = "touchpad") val touchpad: List<TouchPadDto> = emptyList(),
    @param:Json(name = "feedbackEventsSupported") val feedbackEventsSupported: List<String> = emptyList(),
    @param:Json(name = "displayId") val displayId: Long? = null,
)
