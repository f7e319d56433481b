/*
 * Turns a menu click into a pending confirmation: it closes the menu and records which device
 * command the dialog should confirm.
 */
package app.config.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The Work tab menu's device commands (kinds as ResetFlagAction's: 0 reboot, 1 restart aa-proxy):
 * closes the menu and asks first; the dialog's confirmation runs ResetFlagAction (WorkScreens).
 */
class ContextMenuAction(
    val expanded: MutableState<Boolean>,
    val viewModel: ConfigViewModel,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        // confirmKind is written before confirm turns true, so the dialog reads this kind when it
        // opens.
        viewModel.confirmKind = kind
        viewModel.confirm.value = true
    }
}
