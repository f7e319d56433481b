/*
 * Draws one crash file as a clickable card and owns its delete confirmation: a per-row flag opens
 * CrashConfirmDialog, confirming clears the flag and then calls onDelete, and dismissing only
 * clears it.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bluetooth.devices.ProfileSlotContent
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto

/**
 * A crash file card of the crash list (SettingsItemLambda kind 3): ProfileSlotContent kind 1 (icon,
 * name, size and modified time); a click opens its text, its delete button asks first, then
 * removes it from the device.
 */
@Composable
fun CrashFileRow(crash: CrashFileDto, onOpen: () -> Unit, onDelete: () -> Unit) {
    // Keyed on the filename, so a row reused for another file starts with the dialog closed.
    val asking = remember(crash.filename) { mutableStateOf(false) }
    // The card's click opens the file; the lambda handed to ProfileSlotContent only raises the
    // flag, so its delete button asks first instead of deleting.
    Card(onOpen, Modifier.fillMaxWidth()) { ProfileSlotContent({ asking.value = true }, 1, crash).Content(this) }
    if (asking.value) {
        CrashConfirmDialog(stringResource(R.string.crash_delete_confirm, crash.filename), { asking.value = false; onDelete() }) {
            asking.value = false
        }
    }
}

/** The crash page's confirmation: its confirm button is ComposeButtonContent kind 4, the dismiss kind 6. */
@Composable
fun CrashConfirmDialog(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest and the dismiss button share onDismiss, so tapping outside the dialog is
    // the same as cancelling.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { ComposeButtonContent.outlinedButtonTwo(this, currentComposer, 0) } },
        dismissButton = { TextButton(onDismiss) { ComposeButtonContent.textButton(this, currentComposer, 0) } },
        text = { Text(text) }
    )
}
