/*
 * Pairs a required key with an optional value that defaults to null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigEntryUpdate(val key: String, val value: String? = null)
