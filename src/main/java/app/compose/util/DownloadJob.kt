package app.compose.util

import android.content.Context
import app.bt.BtSuccessResult
import app.proxy.WifiRepository
import app.settings2.SettingsStore
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadJob(val builder: OkHttpClient, val request: Request, val callback: (() -> Unit)?, val appContext: Context) {

    suspend fun run() {
        try {
            val response = builder.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status ${response.code}")
            }
            val inputStream = response.body?.byteStream()
            val bytes = inputStream?.readBytes()
            if (bytes != null) {
                var connectionProfileResponse = WifiRepository.runBlockingWithContext(UploadZipJob(bytes)::run, false)

                if (connectionProfileResponse is BtSuccessResult<*>) {
                    SettingsStore.put(appContext, SETTINGS_KEYS.ACU_LC, System.currentTimeMillis().toString())
                }
                try {
                    callback?.invoke()
                } catch (th: Exception) {
                }
            }
        } catch (e: IOException) {
            try {
                callback?.invoke()
            } catch (th: Exception) {
            }
        }
    }
}
