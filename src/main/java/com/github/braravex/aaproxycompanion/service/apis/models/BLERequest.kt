/*
 * Carries three required strings and an optional fourth, b, that defaults to null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models


@DoNotStrip
data class BLERequest (
    val m: String,
    val pt: String,
    val p: String,
    val b: String? = null,
)
