package app.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDown
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button contents with the double up and down arrows.
 *
 * @property ELEVATED_UP_ARROW ElevatedButton content with the double up-arrow icon.
 * @property TEXT_BUTTON_UP Button content with the label text.
 * @property ELEVATED_DOWN_ARROW ElevatedButton content with the double down-arrow icon.
 * @property TEXT_BUTTON_DOWN Button content with the label text.
 */
object DoubleArrowButtons {
    /**
     * Typed as a RowScope extension so it can be passed directly as the content slot of a Button
     * or ElevatedButton. The content description lets screen readers announce the icon-only
     * button.
     */
    val ELEVATED_UP_ARROW: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.KeyboardDoubleArrowUp, contentDescription = stringResource(R.string.backup_up))
    }

    /**
     * A plain text label, so the text itself is read aloud and no description is needed.
     */
    val TEXT_BUTTON_UP: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.backup_up_text))
    }

    /**
     * Same slot shape as the up arrow, so the two are interchangeable as button content.
     */
    val ELEVATED_DOWN_ARROW: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.KeyboardDoubleArrowDown, contentDescription = stringResource(R.string.backup_down))
    }

    val TEXT_BUTTON_DOWN: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.backup_down))
    }
}
