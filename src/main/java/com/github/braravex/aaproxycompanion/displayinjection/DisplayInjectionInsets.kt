/*
 * Four optional integer insets, each null by default, mapped to the JSON keys top, bottom, left
 * and right.
 */
package com.github.braravex.aaproxycompanion.displayinjection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayInjectionInsets(
    @param:Json(name = "top") val top: Int? = null,
    @param:Json(name = "bottom") val bottom: Int? = null,
    @param:Json(name = "left") val left: Int? = null,
    @param:Json(name = "right") val right: Int? = null,
)
