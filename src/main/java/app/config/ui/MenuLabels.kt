/*
 * Holds each menu label as one composable lambda that draws a single Text from a string resource
 * id, so every caller reuses the same instance.
 */
package app.config.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * The Work tab menu's item labels by the names SettingsMenuContent reads from ListItemLambdas,
 * whose text holders (ComposeContentLambda bodies, in ListItemLambdas' order) show these string ids.
 */
object MenuLabels {
    /**
     * Each id must name a string resource; stringResource throws when the id is not found.
     */
    val contextActionLabel: @Composable () -> Unit = { Text(stringResource(2131886180)) }
    val contextActionAltLabel: @Composable () -> Unit = { Text(stringResource(2131886736)) }
    val hostActionAltLabel: @Composable () -> Unit = { Text(stringResource(2131886345)) }
    val backupActionLabel: @Composable () -> Unit = { Text(stringResource(2131886455)) }
    val uploadBackupLabel: @Composable () -> Unit = { Text(stringResource(2131886750)) }
}
