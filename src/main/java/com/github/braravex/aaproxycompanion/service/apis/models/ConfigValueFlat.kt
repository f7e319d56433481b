/*
 * Pairs a configuration key and an optional display title with its ConfigValue, in a form that can
 * be read from JSON and parcelled.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConfigValueFlat(
    val title: String? = null,
    val key: String,
    val value: ConfigValue
) : Parcelable
