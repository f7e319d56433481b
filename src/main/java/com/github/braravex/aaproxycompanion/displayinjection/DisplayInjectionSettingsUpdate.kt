/*
 * One optional enabled flag, null by default, mapped to the JSON key enabled.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayInjectionSettingsUpdate(
    val enabled: Boolean? = null,
)
