package app.profile

import app.bt.WifiRepository

import app.bt.BtSuccessResult

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState

/** The compiled suspend lambda that runs [importResult2] (ReportSubmitAction 1: delete all files). */
@Suppress("UNUSED_PARAMETER")
fun ProfileBackgroundTask(model: ProfileViewModel, context: Context, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { importResult2(model, context) }

suspend fun importResult2(
    filesConnection: ProfileViewModel,
    context: Context
) {
    // Only a BtSuccessResult counts as success; any other BtResult is treated as failure.
    val result = WifiRepository.runCall({ loadProfiles() }, false)

    if (result is BtSuccessResult<*>) {
        (filesConnection.loading.value as MutableState<Any?>).value = false
        filesConnection.clearSelection()
        // Success clears the selection and reloads the backup state, which also sets loading back
        // to true.
        filesConnection.launchRestoreBackup(context)
    } else {
        (filesConnection.loading.value as MutableState<Any?>).value = false
        val msg = context.getString(2131886460)
        (filesConnection.error.value as MutableState<Any?>).value = msg
    }
}
