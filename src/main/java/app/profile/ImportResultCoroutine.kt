package app.profile

import R2.D_2

import Z4.A_2

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import v0.Y_2

/** The compiled suspend lambda that runs [importResult2] (ReportSubmitAction 1: delete all files). */
@Suppress("UNUSED_PARAMETER")
fun ProfileBackgroundTask(model: ProfileViewModel, context: Context, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { importResult2(model, context) }

suspend fun importResult2(
    filesConnection: ProfileViewModel,
    context: Context
) {
    // Only a Z4.z_2 result counts as success; any other A_2 is treated as failure.
    val result = D_2.k({ loadProfiles() }, false) as A_2

    if (result is Z4.z_2) {
        (filesConnection.loading.value as Y_2<Any?>).value = false
        filesConnection.clearSelection()
        // Success clears the selection and reloads the backup state, which also sets loading back
        // to true.
        filesConnection.launchRestoreBackup(context)
    } else {
        (filesConnection.loading.value as Y_2<Any?>).value = false
        val msg = context.getString(2131886460)
        (filesConnection.error.value as Y_2<Any?>).value = msg
    }
}
