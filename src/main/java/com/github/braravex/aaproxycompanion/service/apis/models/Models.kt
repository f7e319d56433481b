/*
 * Names the shared-preferences file that SettingsCache loads settings from and saves them to.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

const val SHARED_PREF_SETTINGS_KEY = "settings"
