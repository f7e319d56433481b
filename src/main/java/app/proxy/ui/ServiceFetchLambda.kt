package app.proxy.ui

import app.bt.TunnelService
import app.bt.getWebApi

// Asks the tunnel service's web API for the service discovery.
internal class ServiceFetchLambda {
    suspend fun invoke(): Any {
        // Looks up the service instance on every call rather than caching it.
        val webApi = TunnelService.instance.getWebApi()
        return webApi.getServiceDiscovery()
    }
}
