/*
 * Runs loadFile through WifiRepository.runCall and updates the view model's Compose state. Loading
 * is cleared in both branches; success may clear the selection and reloads the backup, and failure
 * sets a string resource as the error.
 */
package app.profile

import app.bt.WifiRepository

import app.bt.BtSuccessResult

import android.content.Context

import androidx.compose.runtime.MutableState

suspend fun importFile(
    viewModel: ProfileViewModel,
    filename: String,
    context: Context
) {
    val result = WifiRepository.runCall({ loadFile(filename) }, false);
    if (result is BtSuccessResult<*>) {
        (viewModel.loading.value as MutableState<Any?>).value = false
        // Clears the selection only when the imported file is the one currently selected; a
        // different selected filename is left as it is.
        if ((viewModel.filename.value as MutableState<Any?>).value == filename) {
            viewModel.clearSelection();
        }
        viewModel.launchRestoreBackup(context);
    } else {
        (viewModel.loading.value as MutableState<Any?>).value = false
        val msg = context.getString(2131886461);
        (viewModel.error.value as MutableState<Any?>).value = msg;
    }
}
