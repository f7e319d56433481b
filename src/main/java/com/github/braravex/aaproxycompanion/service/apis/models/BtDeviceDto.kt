/*
 * Holds a Bluetooth device's MAC, name and paired flag, read from JSON and passed as a Parcelable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize data class BtDeviceDto(val mac: String, val name: String, val paired: Boolean) : Parcelable
