/*
 * Holds an Int, a required string and an optional string that defaults to null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models


@DoNotStrip
data class BLEResponse (
    val s: Int,
    val pt: String,
    val b: String? = null,
)
