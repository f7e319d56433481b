package app.util

import okhttp3.ResponseBody
import java.io.File

/** Writes a response body (a download) into the file at [path], replacing it. */
fun saveToFile(body: ResponseBody, path: String) =
    body.byteStream().use { input -> File(path).outputStream().use { input.copyTo(it) } }
