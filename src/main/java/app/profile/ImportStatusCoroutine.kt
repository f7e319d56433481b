package app.profile

import R2.D_2

import Z4.A_2
import Z4.a

import android.content.Context

import v0.Y_2

suspend fun importStatus2(
    viewModel: ProfileViewModel,
    context: Context,
    filename: String
) {
    val result = D_2.k({ checkFile(filename) }, false) as A_2;
    // Both loading and checking are cleared on either outcome, so the screen never stays busy
    // after a check.
    if (result is Z4.z_2) {
        (viewModel.loading.value as Y_2<Any?>).value = false
        (viewModel.importedFile.value as Y_2<Any?>).value = result.a
        (viewModel.checking.value as Y_2<Any?>).value = false
    } else {
        (viewModel.loading.value as Y_2<Any?>).value = false
        (viewModel.checking.value as Y_2<Any?>).value = false

        // On failure importedFile is left as it was and only the error message is set.
        val message = context.getString(2131886234);
        (viewModel.error.value as Y_2<Any?>).value = message;
    }
}
