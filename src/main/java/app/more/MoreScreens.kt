/*
 * Renders the More tab as a scrolling list built from the rows table, where each pair holds an
 * action id for DiagnosticAction and a string resource for its label. A tap builds a
 * DiagnosticAction from the nav controller and that id and invokes it at once, so adding a page
 * means adding one pair.
 */
package app.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.screens.DiagnosticAction
import com.github.braravex.aaproxycompanion.R

/** The More tab: one row per page that DiagnosticAction opens, and Android Auto's own settings. */
object MoreScreens {
    /**
     * DiagnosticAction ids with their labels; 11 falls to its default, the AA settings activity.
     * No row opens 10 (`pluginselector`): no file holds the selector's screen, and nothing in the
     * build reads the plugin settings.
     */
    val rows = listOf(
        2 to R.string.more_sdr,
        3 to R.string.more_sdr_ui_profiles,
        4 to R.string.more_display_injection,
        5 to R.string.more_bluetooth_devices,
        8 to R.string.more_hu_bluetooth_device,
        9 to R.string.more_paired_bluetooth_devices,
        11 to R.string.more_aa_settings
    )

    @Composable
    fun MoreScreen(modifier: Modifier, navController: NavHostController, viewModel: Any? = null) {
        // The remembered scroll state keeps the position across recompositions.
        Column(modifier.verticalScroll(rememberScrollState())) {
            // Rows keep the list's order; destructuring each pair gives the action id and the
            // label resource.
            for ((action, label) in rows) {
                ListItem(
                    headlineContent = { Text(stringResource(label)) },
                    modifier = Modifier.clickable { DiagnosticAction(navController, action).invoke() }
                )
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
