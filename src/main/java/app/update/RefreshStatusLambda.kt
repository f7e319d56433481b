/*
 * Refreshes status through getWebApi; the result becomes the view model's Version status.
 */
package app.update

import app.bt.TunnelService
import app.bt.getWebApi

suspend fun refreshStatusLambda() =
    TunnelService.instance.getWebApi().refreshStatus()
