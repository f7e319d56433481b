/*
 * Loads software info through getVemApi; updateCheckCoroutine passes it to WifiRepository.runCall.
 */
package app.update

import app.bt.TunnelService
import app.bt.getVemApi

suspend fun downloadSwLambda() =
    TunnelService.instance.getVemApi().loadSwInfo()
