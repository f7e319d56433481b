/*
 * Composable row content that shows one text label loaded from the app's string resources.
 */
package app.proxy.bridge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886751))
}
