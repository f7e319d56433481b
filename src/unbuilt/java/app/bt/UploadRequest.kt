/*
 * Holds url, name, insertion-ordered headers and body bytes; run passes all four to
 * Uploader.upload.
 */
package app.bt

import java.util.LinkedHashMap

class UploadRequest(
    val url: String,
    val name: String,
    val headers: LinkedHashMap<String, String>,
    val body: ByteArray
) {
    suspend fun run() = Uploader.upload(
        url,
        name,
        headers,
        body)
}
