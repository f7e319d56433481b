/*
 * Describes one configuration option. Moshi reads it from JSON, and it passes between Android
 * components as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class ConfigValue(
    val typ: String? = null,
    val description: String? = null,
    val values: List<String>? = null,
    val advanced: Boolean? = null,
    val requires: @RawValue Any? = null
) : Parcelable
