/*
 * Holds an integer status and an optional message that defaults to null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models


@DoNotStrip
data class BLEError (
    val status: Int,
    val msg: String? = null,
)
