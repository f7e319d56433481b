/*
 * Parcelable wrapper for a list of Maker values, kept in JSON under "list".
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Makers(
    val list: List<Maker>
) : Parcelable
