/*
 * Fetches the backup through safeApiCall, saves the response body as backup.zip in the external
 * backup folder and stores the current OffsetDateTime string under LAST_BACKUP. Every path clears
 * the loading flag. backupError is set when the call does not return a BtSuccessResult or when
 * saving throws.
 */
package app.config.ui

import android.content.Context
import app.bt.BtSuccessResult
import app.net.safeApiCall
import app.settings.writeSetting
import app.util.saveToFile
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.io.File
import java.time.OffsetDateTime
import okhttp3.ResponseBody

suspend fun WriteBackupSuspend(context: Context, viewModel: ConfigViewModel) {
    val result = safeApiCall(::FetchSuspend, false)

    if (result is BtSuccessResult<*>) {
        try {
            val file = File(
                context.getExternalFilesDir("backup"),
                "backup.zip"
            )
            saveToFile(
                (result as BtSuccessResult<*>).value as ResponseBody,
                file.absolutePath
            )

            // This runs only after saveToFile returns, so a failed save keeps the previous
            // timestamp.
            writeSetting(
                context, SETTINGS_KEYS.LAST_BACKUP,
                OffsetDateTime.now().toString()
            )

            viewModel.loading.value.value = false
        }
        catch (e: Exception) {
            viewModel.backupError.state.value.value = true // setValue(true)
            viewModel.loading.value.value = false
        }
    }
    else {
        viewModel.loading.value.value = false
        viewModel.backupError.state.value.value = true
    }
}
