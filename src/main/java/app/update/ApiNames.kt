package app.update

import api.UploadApi
import api.VemApi
import api.WebApi

// The update calls under the names the update job uses: the proxy releases and the app's
// version from the update server (swupdate.php, app_version.php), and the device's version.
suspend fun VemApi.fetchLatest() = getReleases()

suspend fun VemApi.loadSwInfo() = getAppVersion()

suspend fun WebApi.refreshStatus() = getVersion()

/** Applies an uploaded update: aa-proxy restarts onto it. */
suspend fun UploadApi.applyUpdate() = restart()
