/*
 * Downloads the backup through the tunnel service's web API.
 */
package app.backup

import app.bt.TunnelService

internal suspend fun writeSettings() = TunnelService.getInstance().webApi.downloadBackup()
