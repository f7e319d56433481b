/*
 * Loads software info through getVemApi; updateCheckCoroutine uses it when no tunnel is live.
 */
package app.update

import app.bt.TunnelService
import app.bt.getVemApi

suspend fun loadSwInfoLambda() =
    TunnelService.instance.getVemApi().loadSwInfo()
