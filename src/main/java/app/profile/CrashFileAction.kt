/*
 * Callback that, when invoked, reads the Android context from contextHolder and the crash file's
 * name, then branches on caseIndex: 0 resets the view model's selection and status states and
 * hands importStatus2 to w_2.v with viewModelScope and Dispatchers.IO, while any other index calls
 * launchImportFile.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.state.CrashContext
import b8.w_2
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import kotlinx.coroutines.Dispatchers

class CrashFileAction(
    val viewModel: ProfileViewModel,
    val contextHolder: CrashContext,
    val crashFile: CrashFileDto,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val context: Context = contextHolder.context
        val filename: String = crashFile.filename

        when (caseIndex) {
            0 -> {
                // These state writes all happen before w_2.v is called, so by then the states
                // already hold the new filename, a null error and checking set to true.
                viewModel.clearSelection()
                (viewModel.filename.value as MutableState<Any?>).value = filename
                (viewModel.error.value as MutableState<Any?>).value = null
                (viewModel.checking.value as MutableState<Any?>).value = true

                w_2.v(
                    viewModel.viewModelScope,
                    Dispatchers.IO,
                    null,
                    { importStatus2(viewModel, context, filename) },
                    2,
                )
            }

            else -> viewModel.launchImportFile(context, filename)
        }
        return Unit
    }
}
