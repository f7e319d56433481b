package app.profile

import R2.D_2

import Z4.A_2

import android.content.Context

import v0.Y_2

suspend fun importFile(
    viewModel: ProfileViewModel,
    filename: String,
    context: Context
) {
    val result = D_2.k({ loadFile(filename) }, false) as A_2;
    if (result is Z4.z_2) {
        (viewModel.loading.value as Y_2<Any?>).value = false
        // Selection is cleared only if it still names the imported file, so a newer selection is
        // kept.
        if ((viewModel.filename.value as Y_2<Any?>).value == filename) {
            viewModel.clearSelection();
        }
        // Reloading the backup sets loading back to true until restoreBackup2 finishes.
        viewModel.launchRestoreBackup(context);
    } else {
        (viewModel.loading.value as Y_2<Any?>).value = false
        val msg = context.getString(2131886461);
        (viewModel.error.value as Y_2<Any?>).value = msg;
    }
}
