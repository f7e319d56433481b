package app.compose.util

import app.bt.TunnelService
import app.bt.getWebApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadZipJob(val value: ByteArray) {

    suspend fun run(): Any? {
        val requestBody = value.toRequestBody("application/zip".toMediaType(), 0, value.size)
        val webApi = TunnelService.instance.getWebApi()
        return webApi.uploadCerts(requestBody)
    }
}
