package app.update

import app.bt.TunnelService

suspend fun fetchLatestLambda() =
    TunnelService.instance.getVemApi().fetchLatest()
