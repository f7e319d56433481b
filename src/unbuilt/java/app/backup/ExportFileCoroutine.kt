/*
 * Streams the backup fetched through readSettings into a user-chosen document, clearing the view
 * model's busy flag and setting its done flag when fetching or writing fails.
 */
package app.backup

import J3.F_2
import android.net.Uri
import android.widget.Toast
import app.bt.BtSuccessResult
import app.bt.TunnelService
import app.wifi.WifiRepository

// Writes the downloaded backup into the document chosen by the user.
internal suspend fun exportFile(host: F_2, uri: Uri, viewModel: BackupViewModel) {
    // Without a live tunnel nothing is fetched; busy is cleared and a toast is shown, but done
    // stays unset.
    if (!TunnelService.getInstance().hasLiveTunnel) {
        viewModel.busy.value.value = false
        val context = host.a_3
        Toast.makeText(context, context.resources.getString(R.string.nas_message_something_went_wrong_alert), Toast.LENGTH_SHORT).show()
        return
    }
    val settings = WifiRepository.callWithRetry(actionWithRetry = { readSettings() }, showErrorToast = false)
    if (settings is BtSuccessResult<*>) {
        try {
            // A failed cast, open or copy lands in the catch below, which marks the operation
            // failed.
            val body = settings.value as s8.D_2
            host.a_3.contentResolver.openOutputStream(uri)?.use { out ->
                body.f().d0().use { input ->
                    input.copyTo(out)
                }
                viewModel.busy.value.value = false
            }
            return
        } catch (e: Exception) {
            viewModel.busy.value.value = false
            viewModel.done.value.value = true
        }
    } else {
        viewModel.busy.value.value = false
        viewModel.done.value.value = true
    }
}
