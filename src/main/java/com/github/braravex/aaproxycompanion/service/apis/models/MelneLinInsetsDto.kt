/*
 * Holds four optional inset values (top, bottom, left, right) read from the JSON keys of the same
 * names, and each is null when its key is absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinInsetsDto(
    @Json(name = "top") val top: Int? = null,
    @Json(name = "bottom") val bottom: Int? = null,
    @Json(name = "left") val left: Int? = null,
    @Json(name = "right") val right: Int? = null,
) {
    /**
     * A missing inset counts as 0.
     */
    fun topOrZero(): Int = top ?: 0

    fun bottomOrZero(): Int = bottom ?: 0

    fun leftOrZero(): Int = left ?: 0

    fun rightOrZero(): Int = right ?: 0
}
