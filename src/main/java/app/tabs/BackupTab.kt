package app.tabs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector
import com.github.braravex.aaproxycompanion.R

/** The backup screen's tabs, in the order of their screens: Backup, BackupSettings. */
enum class BackupTab(@JvmField val route: String, @JvmField val icon: ImageVector, @JvmField val labelRes: Int) {
    BACKUP("backup", Icons.Filled.Share, R.string.tab_backup),
    BACKUP_SETTINGS("backupsettings", Icons.Filled.Settings, R.string.tab_backup_settings)
}
