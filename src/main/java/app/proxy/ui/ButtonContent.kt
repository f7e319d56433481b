/*
 * Supplies a button's row content: one Text showing the localized retry string.
 */
package app.proxy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.braravex.aaproxycompanion.R

internal val ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.retry))
}
