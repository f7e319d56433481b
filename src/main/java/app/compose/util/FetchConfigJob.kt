package app.compose.util

import app.bt.TunnelService
import app.bt.getWebApi

class FetchConfigJob() {

    suspend fun run(): Any? {
        return TunnelService.instance.getWebApi().getCertsInfo()
    }
}
