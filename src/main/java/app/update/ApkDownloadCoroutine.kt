/*
 * Downloads the companion APK into the app cache directory and updates the view model's message
 * and loading fields as it goes. On success it keeps the file on the view model. It installs the
 * file at once if the package manager allows this app to request installs; otherwise it emits an
 * event on the view model flow to say the permission is missing.
 */
package app.update

import androidx.lifecycle.viewModelScope

import com.github.braravex.aaproxycompanion.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.apkDownloadCoroutine(viewModel: UpdateViewModel, url: String) {
    viewModel.message.value = viewModel.getApp().context.getString(R.string.release_downloading)
    val result = viewModel.downloader.download(
        url,
        viewModel.getApp().context.cacheDir,
        "companion.apk",
        {}
    )
    result.onSuccess { file ->
        viewModel.loading.value = false
        viewModel.message.value = viewModel.getApp().context.getString(R.string.update_status_download_ok)
        viewModel.apkFile = file
        // The message is cleared only after an install attempt; without the permission a status
        // message stays on screen.
        if (viewModel.getApp().context.packageManager.canRequestPackageInstalls()) {
            installApk(viewModel.getApp().context, file)
            viewModel.message.value = ""
        } else {
            // The install permission has to be granted before the APK can be installed
            viewModel.viewModelScope.launch { emitStatusLambda(viewModel) }
            viewModel.message.value = viewModel.getApp().context.getString(R.string.company_apk_status_install_notsure)
        }
    }.onFailure {
        viewModel.loading.value = false
        // A failure with no message of its own falls back to the generic download-error string.
        viewModel.message.value = it.message ?: viewModel.getApp().context.getString(R.string.error_download_apk)
    }
}
