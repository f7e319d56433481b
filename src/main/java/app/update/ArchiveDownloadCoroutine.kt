/*
 * Downloads a release archive into the cache directory and checks it against the asset's SHA-256
 * digest. It then uploads the archive through WifiRepository and asks the update API to apply it.
 * Every exit clears the loading flag. State is set true when the download or upload fails, but a
 * digest mismatch only deletes the file and sets a message.
 */
package app.update

import app.bt.BtSuccessResult
import app.bt.TunnelService

import app.bt.WifiRepository

import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset

import java.io.FileInputStream
import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.archiveDownloadCoroutine(viewModel: UpdateViewModel, asset: ReleaseAsset) {
    viewModel.message.value = viewModel.getApp().context.getString(R.string.release_downloading)
    val result = viewModel.downloader.download(
        asset.url.toString(),
        viewModel.getApp().context.cacheDir,
        "aa-proxy-rs-update.tar.gz",
        {}
    )
    result.onSuccess { file ->
        // The archive is only uploaded if its SHA-256 digest matches the release asset
        val messageDigest = MessageDigest.getInstance("SHA-256")
        // Reads the file in 8 KB chunks so the whole archive is never held in memory; read returns
        // -1 at end of stream.
        FileInputStream(file).use { fileInputStream ->
            val bArr = ByteArray(8192)
            while (true) {
                val read = fileInputStream.read(bArr)
                if (read == -1) {
                    break
                }
                messageDigest.update(bArr, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, so 0x0A gives "0a". The check ignores case,
        // so an uppercase asset digest still matches.
        if (!messageDigest.digest().joinToString("") { "%02x".format(it) }.equals(asset.digest, ignoreCase = true)) {
            file.delete()
            viewModel.message.value = viewModel.getApp().context.getString(R.string.release_invalid_hash)
            viewModel.loading.value = false
            return
        }
        viewModel.message.value = viewModel.getApp().context.getString(R.string.update_status_download_ok)
        val uploadResult = WifiRepository.runCall({ uploadFileLambda(file, viewModel) }, false)
        if (uploadResult !is BtSuccessResult<*>) {
            viewModel.loading.value = false
            viewModel.state.value = true
        } else {
            // applyUpdate runs only after the upload call returns a BtSuccessResult.
            TunnelService.instance.swUpdateApi.applyUpdate()
            viewModel.loading.value = false
        }
    }.onFailure {
        viewModel.message.value = it.message ?: viewModel.getApp().context.getString(R.string.error_download_apk)
        viewModel.loading.value = false
        viewModel.state.value = true
    }
}
