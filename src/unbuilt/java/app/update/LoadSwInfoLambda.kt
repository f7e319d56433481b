package app.update

import app.bt.TunnelService

suspend fun loadSwInfoLambda() =
    TunnelService.instance.getVemApi().loadSwInfo()
