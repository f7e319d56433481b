/*
 * Requests the user data backup from TunnelService.webApi; WriteBackupSuspend calls it through
 * safeApiCall.
 */
package app.config.ui

import app.bt.TunnelService

suspend fun FetchSuspend() =
    TunnelService.webApi.backupUserData()
