package app.profile

import app.bt.WifiRepository

import app.bt.BtSuccessResult

import android.content.Context

import androidx.compose.runtime.MutableState

suspend fun restoreBackup2(viewModel: ProfileViewModel, context: Context): Unit {
    val backup = WifiRepository.runCall({ loadBackup() }, false);

    // On success the payload value is published as the backup; on failure the old backup value is
    // kept.
    if (backup is BtSuccessResult<*>) {
        (viewModel.loading.value as MutableState<Any?>).value = false
        (viewModel.backup.value as MutableState<Any?>).value = backup.value
    } else {
        (viewModel.loading.value as MutableState<Any?>).value = false
        val string = context.getString(2131886235);
        (viewModel.error.value as MutableState<Any?>).value = string;
    }
}
