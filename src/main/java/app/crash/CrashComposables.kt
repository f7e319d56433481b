/*
 * Supplies the crash card's fixed button contents and the text of its two info chips, which is
 * read from an optional CrashListResponseDto.
 */
package app.crash

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.profile.ComposeButtonContent
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto

/** The crash-list card's button contents (CrashCardContent mode 1): reload, and delete all files. */
object CrashComposables {
    /**
     * The icon's content description comes from the crash_refresh string, so accessibility
     * services can announce the button.
     */
    val headerActionContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, stringResource(R.string.crash_refresh)) }
    val filesButtonContent: Any = ComposeButtonContent.outlinedButtonOne
}

/**
 * The crash-list card's info chips: kind 0 the number of crash files on the device, any other kind
 * whether its crash handler is on.
 */
class CrashInfoChipLabel(private val dto: CrashListResponseDto?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = l0.run(composer) {
        // A null dto or a null file list counts as 0 files, and a null crashHandlerEnabled shows
        // as off; only true shows as on.
        Text(
            if (kind == 0) stringResource(R.string.crash_files_count, dto?.files?.size ?: 0)
            else stringResource(if (dto?.crashHandlerEnabled == true) R.string.crash_handler_on else R.string.crash_handler_off)
        )
    }
}
