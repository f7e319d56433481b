/*
 * Fetches data via writeSettings and refills the progress items from the result, flagging failure
 * otherwise.
 */
package app.backup

import app.bt.BtSuccessResult
import app.screens.readBackupItems
import app.wifi.WifiRepository

// Downloads the backup and reads its items into the progress state.
internal suspend fun importFile(viewModel: BackupViewModel) {
    val imported = WifiRepository.callWithRetry(actionWithRetry = { writeSettings() }, showErrorToast = false)
    if (imported is BtSuccessResult<*>) {
        viewModel.busy.value.value = false
        // The items are cleared first, so a read that throws midway keeps only the earlier items.
        viewModel.progress.value.items.clear()
        try {
            readBackupItems(imported.value as s8.D_2) { item -> viewModel.progress.value.items.add(item) }
        } catch (e: Exception) {
            // doneState exposes done, so this sets the same flag.
            viewModel.doneState.value.value = true
        }
    } else {
        viewModel.busy.value.value = false
        viewModel.doneState.value.value = true
    }
}
