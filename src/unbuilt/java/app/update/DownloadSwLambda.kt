package app.update

import app.bt.TunnelService

suspend fun downloadSwLambda() =
    TunnelService.instance.getVemApi().loadSwInfo()
