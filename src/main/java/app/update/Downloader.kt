package app.update

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a release file into a directory. */
class Downloader(private val client: OkHttpClient = OkHttpClient()) {
    /** Saves [url] as [name] in [dir], reporting its size once saved; fails on an HTTP error. */
    fun download(url: String, dir: File, name: String, onProgress: (Long) -> Unit): Result<File> = runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val file = File(dir, name)
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            onProgress(file.length())
            file
        }
    }
}
