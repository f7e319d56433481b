package app.util

import okhttp3.ResponseBody
import java.util.zip.ZipInputStream

/** Reads a zip response body (the proxy's `download` archive) entry by entry. */
object ArchiveReader {
    fun forEachEntry(body: ResponseBody, block: (String, ByteArray) -> Unit) {
        ZipInputStream(body.byteStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) block(entry.name, zip.readBytes())
            }
        }
    }
}
