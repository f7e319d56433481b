package app.compose.util

import android.content.Context
import app.bt.BtSuccessResult
import app.proxy.WifiRepository
import com.github.braravex.aaproxycompanion.service.apis.models.Commit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateCheckJob(
    val force: Boolean,
    val appContext: CoroutineScope,
    val context: Context,
    val onErrorCallback: (() -> Unit)?,
) {

    suspend fun run() {
        var connectionProfileResult = WifiRepository.runBlockingWithContext(SignedRequestJob()::run, false)

        if (connectionProfileResult !is BtSuccessResult<*>) {
            try {
                onErrorCallback?.invoke()
            } catch (th: Exception) {
            }
            return
        }

        if (!force && (connectionProfileResult.value as Commit).sha.length <= 0) {
            try {
                onErrorCallback?.invoke()
            } catch (th: Exception) {
            }
            return
        }

        var connectionProfileSig = WifiRepository.runBlockingWithContext(FetchConfigJob()::run, false)

        if (connectionProfileSig is BtSuccessResult<*>) {
            if (force || (connectionProfileSig.value as Commit).sha != (connectionProfileResult.value as Commit).sha) {
                val commit = connectionProfileResult.value as Commit
                val client = OkHttpClient()
                var requestBuilder = Request.Builder()
                requestBuilder.url(commit.url.orEmpty())
                val request = requestBuilder.build()


                appContext.launch(Dispatchers.IO) {
                    DownloadJob(client, request, onErrorCallback, context).run()
                }

            } else {
                try {
                    onErrorCallback?.invoke()
                } catch (th: Exception) {
                }
            }
        } else {
            try {
                onErrorCallback?.invoke()
            } catch (th: Exception) {
            }
        }
    }
}
