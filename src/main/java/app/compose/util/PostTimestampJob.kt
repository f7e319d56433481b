package app.compose.util

import app.bt.TunnelService
import app.bt.getWebApi
import java.time.OffsetDateTime

class PostTimestampJob() {

    suspend fun run(): Any? {
        var webApi = TunnelService.instance.getWebApi()
        val formatted = OffsetDateTime.now()
        return webApi.setTime(formatted.toString())
    }
}
