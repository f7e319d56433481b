/*
 * Maps the JSON keys id, name, bt_name, bt_mac_masked and bt_mac_hash; id and name are non-null
 * with defaults, the other three nullable.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneIdentityDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "bt_name") val btName: String? = null,
    @Json(name = "bt_mac_masked") val btMacMasked: String? = null,
    @Json(name = "bt_mac_hash") val btMacHash: String? = null
)
