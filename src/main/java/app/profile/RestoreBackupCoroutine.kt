package app.profile

import R2.D_2

import Z4.A_2
import Z4.a

import android.content.Context

import v0.Y_2

suspend fun restoreBackup2(viewModel: ProfileViewModel, context: Context): Unit {
    val backup = D_2.k({ loadBackup() }, false) as A_2;

    // On success the payload a is published as the backup; on failure the old backup value is
    // kept.
    if (backup is Z4.z_2) {
        (viewModel.loading.value as Y_2<Any?>).value = false
        (viewModel.backup.value as Y_2<Any?>).value = backup.a
    } else {
        (viewModel.loading.value as Y_2<Any?>).value = false
        val string = context.getString(2131886235);
        (viewModel.error.value as Y_2<Any?>).value = string;
    }
}
