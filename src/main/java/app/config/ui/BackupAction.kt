/*
 * Closes the menu, resets the view model and, when TunnelService.isAvailable() is true, starts a
 * backup job chosen by kind. Kind 0 fetches and writes a new backup through WriteBackupSuspend,
 * and any other kind uploads the stored backup.zip through UploadBackupSuspend. Both jobs run in
 * viewModelScope on the IO dispatcher. When the service is unavailable, the loading flag is
 * cleared and a short toast is shown instead.
 */
package app.config.ui

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.bt.TunnelService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class BackupAction(
    val state: MutableState<Boolean>,
    val viewModel: ConfigViewModel,
    val host: NavHostController,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
                // The context is read from host before launching, so the coroutine keeps its own
                // reference to it.
                val context = host.context
                viewModel.resetState()
                if (TunnelService.isAvailable()) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        WriteBackupSuspend(context, viewModel)
                    }
                } else {
                    viewModel.loading.value.value = false
                    Toast.makeText(
                        context,
                        context.resources.getString(2131886351),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                state.value = false
                val context2 = host.context
                viewModel.resetState()
                if (TunnelService.isAvailable()) {
                    try {
                        // The file is read on the calling thread before the coroutine starts. If
                        // it is missing or unreadable, the catch only clears loading and nothing
                        // is uploaded.
                        val bytes1 = File(
                            context2.getExternalFilesDir("backup"),
                            "backup.zip"
                        ).readBytes()
                        val requestBody1 = bytes1.toRequestBody("application/zip".toMediaType())
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            UploadBackupSuspend(viewModel, requestBody1)
                        }
                    } catch (e: Exception) {
                        viewModel.loading.value.value = false
                    }
                } else {
                    viewModel.loading.value.value = false
                    Toast.makeText(
                        context2,
                        context2.resources.getString(2131886351),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
