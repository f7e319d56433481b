/*
 * Fetches backup user data through the tunnel service's web API.
 */
package app.backup

import app.bt.TunnelService

internal suspend fun readSettings() = TunnelService.getInstance().webApi.backupUserData()
