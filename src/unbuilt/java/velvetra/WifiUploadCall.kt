package velvetra

import com.github.braravex.aaproxycompanion.process.WifiUploadService

/** Sends the Wi-Fi data through the service's web API. */
internal class WifiUploadCall(private val service: WifiUploadService, private val wifiData: String?) {

    /**
     * toString turns a null wifiData into the text "null" rather than failing.
     */
    suspend operator fun invoke() = service.webApi.uploadWifiData(wifiData.toString())
}
