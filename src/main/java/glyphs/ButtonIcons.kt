package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the crash text's Share button (ComposeButtonContent kind 3). */
object ButtonIcons {
    fun buttonIcon(): ImageVector = Icons.Filled.Share
}
