package app.settings

import com.github.braravex.aaproxycompanion.service.apis.models.SettingsCache

/**
 * The app's settings store, SettingsCache, under the name its callers use.
 */
typealias SettingsStore = SettingsCache
