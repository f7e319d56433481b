/*
 * Holds settings as a mutable map from SETTINGS_KEYS to strings.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonClass

@DoNotStrip
@JsonClass(generateAdapter = true)
data class SettingsData(
    val map: MutableMap<SETTINGS_KEYS, String> = mutableMapOf()
)
