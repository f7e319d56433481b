/*
 * Suspending writer for the Work tab's export. invoke opens an output stream on the chosen URI,
 * writes the given bytes and closes the stream, then always clears busy.
 */
package config

import android.content.Context
import android.net.Uri
import app.config.ui.ConfigViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Work tab's export (its CreateDocument result, r_2 kind 9): writes the saved backup's bytes
 * into the document the user chose, then loading ends; a failed write shows the request error.
 */
class ImportCoroutine(
    val context: Context,
    val uri: Uri,
    val viewModel: ConfigViewModel,
    val bytes: ByteArray,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The !! turns a null stream into an exception caught below, so it gets the same error
            // text as a failed write.
            context.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        } catch (e: Exception) {
            viewModel.errorState.value.value = context.getString(2131886395)
        }
        viewModel.busy.value.value = false
    }
}
