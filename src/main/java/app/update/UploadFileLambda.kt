/*
 * Uploads a file as a multipart form field named "file" with the application/octet-stream type.
 * Upload progress is reported through broadcastUploadProgress on the given view model.
 */
package app.update

import app.bt.TunnelService

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

suspend fun uploadFileLambda(file: File, viewModel: UpdateViewModel) =
    TunnelService.instance.swUpdateApi.upload(
        MultipartBody.Part.createFormData(
            "file",
            file.name,
            ProgressRequestBody(file, "application/octet-stream".toMediaType()) {
                broadcastUploadProgress(viewModel, it, 0L)
            }
        )
    )
