package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the crash page's delete buttons (ComposeButtonContent kinds 0 and 4). */
object ActionIcons {
    fun outlinedActionIcon(): ImageVector = Icons.Outlined.Delete
}
