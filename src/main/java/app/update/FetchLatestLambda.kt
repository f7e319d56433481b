/*
 * Fetches the release list through getVemApi; updateCheckCoroutine passes it to
 * WifiRepository.runCall.
 */
package app.update

import app.bt.TunnelService
import app.bt.getVemApi

suspend fun fetchLatestLambda() =
    TunnelService.instance.getVemApi().fetchLatest()
