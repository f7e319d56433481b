/*
 * Display-injection settings read from JSON: an enabled flag, a reconnect flag, a display id mode,
 * a file string and display profiles, each with a default.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayInjectionResponse(
    val enabled: Boolean = true,
    @param:Json(name = "requires_reconnect") val requiresReconnect: Boolean = true,
    @param:Json(name = "display_id_mode") val displayIdMode: String = "auto_max_plus_one",
    val file: String = "",
    val displays: List<InjectDisplayProfile> = emptyList(),
)
