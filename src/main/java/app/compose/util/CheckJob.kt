package app.compose.util

import app.bt.BtSuccessResult
import app.proxy.WifiRepository

class CheckJob {

    suspend fun run() {
        val connectionProfileResponse = WifiRepository.runBlockingWithContext(PostTimestampJob()::run, false)

        val isSuccess = connectionProfileResponse is BtSuccessResult<*>
    }
}
