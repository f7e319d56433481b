/*
 * Runs checkFile through WifiRepository.runCall and records the outcome in the view model. Loading
 * and checking are set to false in both branches. On success the payload becomes importedFile; on
 * failure importedFile keeps its old value and error gets a string resource.
 */
package app.profile

import app.bt.WifiRepository

import app.bt.BtSuccessResult

import android.content.Context

import androidx.compose.runtime.MutableState

suspend fun importStatus2(
    viewModel: ProfileViewModel,
    context: Context,
    filename: String
) {
    val result = WifiRepository.runCall({ checkFile(filename) }, false);
    if (result is BtSuccessResult<*>) {
        (viewModel.loading.value as MutableState<Any?>).value = false
        (viewModel.importedFile.value as MutableState<Any?>).value = result.value
        (viewModel.checking.value as MutableState<Any?>).value = false
    } else {
        (viewModel.loading.value as MutableState<Any?>).value = false
        (viewModel.checking.value as MutableState<Any?>).value = false

        val message = context.getString(2131886234);
        (viewModel.error.value as MutableState<Any?>).value = message;
    }
}
