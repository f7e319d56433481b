/*
 * Holds a car address and its pairing method names, and the list defaults to empty when absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothServiceDto(
  @Json(name = "carAddress") val carAddress: String? = null,
  @Json(name = "supportedPairingMethods") val supportedPairingMethods: List<String> = emptyList()
)
