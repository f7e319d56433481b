/*
 * A suspending function object that sends the endpoint's endpointId to the tunnel API and returns
 * the call's result unchanged, typed as Any?.
 */
package app.proxy.bridge

import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint

/**
 * The bridge's backend opener (the merged lambda's kind 2, nothing captured): asks the device to
 * open the media tap (POST media-taps/{id}/open), which makes it connect back to the bridge's
 * reverse server.
 */
class BackendOpenAction(private val kind: Int, private val captured: Any?) : suspend (MediaTapEndpoint) -> Any? {
    /**
     * TunnelService.api() is looked up at each call, not when the action is built.
     */
    override suspend fun invoke(endpoint: MediaTapEndpoint): Any? = TunnelService.api().openMediaTap(endpoint.endpointId)
}
