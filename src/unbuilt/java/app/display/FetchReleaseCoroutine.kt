/*
 * Suspend function that asks the tunnel service's web API for the release of repo.
 */
package app.display

import app.bt.TunnelService

class FetchReleaseCoroutine(
    val repo: String) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return TunnelService.instance.webApi.fetchRelease(repo)
    }

}
