/*
 * Requests the battery status from the tunnel service's web API.
 */
package app.battery

import app.bt.TunnelService

internal suspend fun fetchBatteryCoroutine(): Any? {
    val service = TunnelService.instance
    return service.webApi.getBatteryStatus()
}
