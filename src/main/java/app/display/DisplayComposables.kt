/*
 * Defines the two button labels as stored row-content lambdas; each ignores its RowScope and
 * change flags and draws one Text from a string resource.
 */
package app.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.github.braravex.aaproxycompanion.R
import l0.run

/** The labels of the display editor's buttons (ProfileBottomSheet), as compiled button contents. */
object DisplayComposables {
    @JvmField
    val selectButtonContent: (RowScope, Composer, Int) -> Unit =
        { _, composer, _ -> run(composer) { Text(stringResource(R.string.display_injection_close)) } }

    @JvmField
    val doneButtonContent: (RowScope, Composer, Int) -> Unit =
        { _, composer, _ -> run(composer) { Text(stringResource(R.string.display_injection_done)) } }
}
