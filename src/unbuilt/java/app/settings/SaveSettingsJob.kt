/*
 * Waits one second, yields, then serialises SettingsStore.settingsData to JSON with the shared
 * Moshi instance. The result is written as "settings_data" into the private "settings"
 * preferences, and apply commits it asynchronously.
 */
package app.settings

import android.content.Context
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsData
import common.JsonHelper
import app.bt.MoshiHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import store.SettingsStore

suspend fun saveSettingsJob(context: Context) {
    delay(1000)
    yield()
    context.getSharedPreferences("settings", 0).edit().putString("settings_data", JsonHelper.toJson(MoshiHolder.get(), SettingsData::class.java, SettingsStore.settingsData)).apply()
}
