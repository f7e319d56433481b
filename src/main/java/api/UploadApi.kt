/*
 * Retrofit suspend calls that post one file as a multipart part to "upload" and ask for a restart;
 * neither reply has a body.
 */
package api

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

interface UploadApi {
    @Multipart
    @POST("upload")
    @Streaming
    suspend fun upload(@Part file: MultipartBody.Part): Response<Unit>

    @POST("restart")
    suspend fun restart(): Response<Unit>
}
