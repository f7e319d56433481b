package app.update

import okhttp3.MediaType
import okhttp3.RequestBody
import com.github.braravex.aaproxycompanion.R
import okio.BufferedSink
import java.io.File

/** A file's upload body that reports the bytes sent so far after each chunk. */
class ProgressRequestBody(val file: File, val type: MediaType, val onProgress: (Long) -> Unit) : RequestBody() {
    override fun contentType() = type

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(8192)
        var sent = 0L
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                onProgress(sent)
            }
        }
    }
}

/** Shows the upload's progress as the page's message (total 0: unknown). */
fun broadcastUploadProgress(viewModel: UpdateViewModel, sent: Long, total: Long) {
    viewModel.message.value = viewModel.getApp().context.getString(R.string.release_uploading, sent / 1024)
}
