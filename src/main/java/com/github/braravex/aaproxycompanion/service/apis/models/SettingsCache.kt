/*
 * Keeps one in-memory SettingsData per process, loaded lazily from shared preferences as Moshi
 * JSON and reused until setCached(false) clears the flag. Every read and write alias goes through
 * getSettings, so any call first forces that load. Writes change the in-memory map at once and
 * persist it after a one-second debounce on the IO dispatcher, with each newer write cancelling
 * the pending one.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.bt.MoshiHolder

object SettingsCache {
    private var isCached = false
    private lateinit var settingsData: SettingsData
    private var lastJob: Job? = null

    /**
     * Serializes the whole current map, not just the changed key, and stores it asynchronously
     * with apply.
     */
    private fun updateSetting(context: Context) {
        val sharedPref = context.getSharedPreferences(SHARED_PREF_SETTINGS_KEY, Context.MODE_PRIVATE)
        val json = MoshiHolder.moshi.adapter(SettingsData::class.java).toJson(settingsData)
        sharedPref.edit().putString("settings_data", json).apply()
    }
    fun getLastJob(): Job? {
        return lastJob
    }
    fun getSetting(context: Context, key: SETTINGS_KEYS): String? {
        getSettings(context)
        return settingsData.map[key]
    }

    fun load(context: Context): SettingsData = getSettings(context)

    fun get(context: Context, key: SETTINGS_KEYS): String? = getSetting(context, key)

    fun put(context: Context, key: SETTINGS_KEYS, value: String) = setSetting(context, key, value)

    // The names other callers use for the same reads and writes.
    fun getString(context: Context, key: SETTINGS_KEYS): String? = getSetting(context, key)

    fun read(context: Context, key: SETTINGS_KEYS): String? = getSetting(context, key)

    fun putString(context: Context, key: SETTINGS_KEYS, value: String) = setSetting(context, key, value)

    fun putSetting(context: Context, key: SETTINGS_KEYS, value: String) = setSetting(context, key, value)

    fun write(context: Context, key: SETTINGS_KEYS, value: String) = setSetting(context, key, value)

    fun getSettings(context: Context): SettingsData {
        if (!isCached) {
            val sharedPref = context.getSharedPreferences(SHARED_PREF_SETTINGS_KEY, Context.MODE_PRIVATE)
            val cached = sharedPref.getString("settings_data", null)
            settingsData = if (cached != null) {
                MoshiHolder.moshi.adapter(SettingsData::class.java).fromJson(cached) ?: SettingsData::class.java.newInstance()
            } else {
                SettingsData(mutableMapOf())
            }
            // An absent or empty BT_ALIAS entry gets the default prefix, which is saved only when
            // a later write persists the map.
            if (settingsData.map[SETTINGS_KEYS.BT_ALIAS].isNullOrEmpty()) {
                settingsData.map[SETTINGS_KEYS.BT_ALIAS] = "aa-proxy-"
            }

            isCached = true
        }
        return settingsData
    }

    fun isCached(): Boolean {
        return isCached
    }

    /**
     * Passing false makes the next read reload from preferences, so unsaved in-memory changes are
     * replaced.
     */
    fun setCached(cached: Boolean) {
        isCached = cached
    }


    fun setLastJob(job: Job?) {
        lastJob = job
    }


    fun setSetting(context: Context, key: SETTINGS_KEYS, value: String) {
        getSettings(context)

        settingsData.map[key] = value
        // Debounce persisting: a newer change cancels the pending write
        lastJob?.cancel()
        // Delay and yield are cancellation points, so a job cancelled by a newer write exits
        // before it saves anything.
        lastJob = GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            yield()
            updateSetting(context)
        }
    }
}
