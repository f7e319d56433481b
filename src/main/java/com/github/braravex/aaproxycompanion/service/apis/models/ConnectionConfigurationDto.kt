/*
 * Groups the optional ping and wireless TCP settings into one Moshi-parsed object; either may be
 * absent and then stays null.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ConnectionConfigurationDto(

    @Json(name = "pingConfiguration")
    val pingConfiguration: PingConfigurationDto? = null,

    @Json(name = "wirelessTcpConfiguration")
    val wirelessTcpConfiguration: WirelessTcpConfigurationDto? = null

)
