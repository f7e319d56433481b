/*
 * Both screens show the same waiting text, filling the available space with 16 dp padding.
 * navController and state are accepted to match the call shape but are not read, so neither screen
 * navigates or reacts to state.
 */
package app.backup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.github.braravex.aaproxycompanion.R

/**
 * The backup screen's tabs (SettingsItemLambda kind 1, BackupTab), placeholders that no destination
 * builds: the Work tab's menu does the backups. The Backup screen's view model stays in
 * src/unbuilt/java/app/backup (its ImportItems and readBackupItems exist nowhere).
 */
object BackupScreens {
    /**
     * The caller's modifier comes first, then fillMaxSize and padding, so size limits set by the
     * caller still bind.
     */
    @Composable
    fun BackupScreen(modifier: Modifier, navController: NavHostController, state: Any?) =
        Text(stringResource(R.string.backup_waiting), modifier.fillMaxSize().padding(16.dp))

    @Composable
    fun BackupSettingsScreen(modifier: Modifier, navController: NavHostController, state: Any?) =
        Text(stringResource(R.string.backup_waiting), modifier.fillMaxSize().padding(16.dp))
}
