package app.melrenia

import app.bt.TunnelService

/**
 * Returns whatever the web API yields, untyped; callers must check the result type.
 */
suspend fun dataLoadCoroutine(): Any? {
    val api = TunnelService.webApi
    return api.fetchData()
}
