package app.update

import app.bt.TunnelService

suspend fun refreshStatusLambda() =
    TunnelService.instance.getWebApi().refreshStatus()
