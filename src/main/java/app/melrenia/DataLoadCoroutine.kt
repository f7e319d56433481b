/*
 * Suspends while TunnelService's web API runs download, returning the raw HTTP response.
 */
package app.melrenia

import app.bt.TunnelService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun dataLoadCoroutine(): Response<ResponseBody> {
    val api = TunnelService.webApi
    return api.download()
}
