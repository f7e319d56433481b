package app.profile

import J6.a_2
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.state.CrashContext
import b8.w_2
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import w6.z_2

/**
 * caseIndex 0 resets the view model and sends the crash file. Any other value imports it.
 */
class CrashFileAction(
    val viewModel: ProfileViewModel,
    val contextHolder: CrashContext,
    val crashFile: CrashFileDto,
    val caseIndex: Int,
) : a_2 {
    override fun invoke(): Any? {
        val context: Context = contextHolder.context
        val filename: String = crashFile.filename

        when (caseIndex) {
            0 -> {
                // reset() runs before the three assignments, so the values set below are the ones
                // left afterwards.
                viewModel.clearSelection()
                (viewModel.filename.value as v0.Y_2<Any?>).value = filename
                (viewModel.error.value as v0.Y_2<Any?>).value = null
                (viewModel.checking.value as v0.Y_2<Any?>).value = true

                w_2.v(
                    viewModel.viewModelScope,
                    i8.d_2.l,
                    null,
                    { importStatus2(viewModel, context, filename) },
                    2,
                )
            }

            else -> viewModel.launchImportFile(context, filename)
        }
        return z_2.a
    }
}
