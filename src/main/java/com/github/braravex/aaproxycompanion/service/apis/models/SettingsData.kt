package com.github.braravex.aaproxycompanion.service.apis.models

import com.github.braravex.aaproxycompanion.ui.shared.DoNotStrip

/**
 * Kept from shrinking so the class survives minified builds.
 */
@DoNotStrip
data class SettingsData(
    val map: Map<SETTINGS_KEYS, String> = mutableMapOf()
)
