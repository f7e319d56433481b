/*
 * Sends the stored url, path and payload through HttpClient.fetch with a fixed timeout.
 */
package app.bt

import app.net.HttpClient

class TimedFetch(
    val url: String,
    val path: String,
    val payload: String,
) {
    // 15000 ms timeout
    suspend fun run() = HttpClient.fetch(
        url,
        path,
        payload,
        15000L)
}
