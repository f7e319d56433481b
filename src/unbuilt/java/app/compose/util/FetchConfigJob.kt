package app.compose.util

import app.bt.TunnelService

class FetchConfigJob() {

    suspend fun run(): Any? {
        return TunnelService.instance.getWebApi().getCertsInfo()
    }
}
