package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
{
  "serviceName": "String | null (`serviceName`)" (Nullable),
  "packageWhiteList": "List<String> (`packageWhiteList`)",
  "data": "String | null (`data`)" (Nullable)
}
 */

@JsonClass(generateAdapter = true)
data class VendorExtensionServiceDto(
    @Json(name="serviceName")
    val serviceName: String? = null,
    @Json(name="packageWhiteList")
    val packageWhiteList: List<String> = listOf(),
    @Json(name="data")
    val data: String? = null,
)
