package app.settings

import android.content.Context
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsCache

/**
 * The app's settings store, SettingsCache, under the name its callers use.
 */
typealias SettingsStore = SettingsCache

/** A setting's value, or null when it was never written. */
fun readSetting(context: Context, key: SETTINGS_KEYS): String? = SettingsCache.getSetting(context, key)

fun writeSetting(context: Context, key: SETTINGS_KEYS, value: String) = SettingsCache.setSetting(context, key, value)
