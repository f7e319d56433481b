/*
 * Holds optional phone Bluetooth fields read from the JSON keys bt_name, bt_mac_masked and
 * bt_mac_hash, and each is null when its key is absent.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelneLinPhoneInfoDto(
    @Json(name = "bt_name") val btName: String? = null,
    @Json(name = "bt_mac_masked") val btMacMasked: String? = null,
    @Json(name = "bt_mac_hash") val btMacHash: String? = null,
)
