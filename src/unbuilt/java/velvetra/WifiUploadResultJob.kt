/*
 * Runs the upload through safeApiCall, broadcasts the outcome to this app's own package, then
 * stops the service. A BtSuccessResult sends an empty wifi_data. Any other result sends the given
 * data back, and a null wifiData becomes the text "null" through toString.
 */
package velvetra

import android.content.Intent

import app.api.safeApiCall
import app.bt.BtSuccessResult

import com.github.braravex.aaproxycompanion.process.WifiUploadService

/** Runs the Wi-Fi upload, broadcasts the outcome and stops the service. */
internal class WifiUploadResultJob(
    private val service: WifiUploadService,
    private val dataSwitch: String,
    private val wifiData: String?,
) {
    suspend operator fun invoke() {
        val result = safeApiCall(WifiUploadCall(service, wifiData)::invoke, false)
        if (result is BtSuccessResult) {
            sendResult("")
        } else {
            sendResult(wifiData.toString())
        }
    }

    private fun sendResult(data: String) {
        val intent = Intent("com.github.exampleuser.aaproxycompanion.WIFI_UPLOAD_RESULT")
        intent.setPackage(service.packageName)
        intent.putExtra("wifi_data_switch", dataSwitch)
        intent.putExtra("wifi_data", data)
        service.applicationContext.sendBroadcast(intent)
        // Follows every broadcast, so the service ends after a single upload attempt.
        service.stopSelf()
    }
}
