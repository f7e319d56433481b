/*
 * Draws a scrollable sheet for editing a video config profile; the caller builds the class with
 * its state holders and callbacks and then calls it inside a composition. All switch, checkbox and
 * text values live in MutableState objects the caller owns, so each edit made here is visible to
 * the caller. The checkbox state decides whether the third action field appears. The three bottom
 * buttons only forward to the caller's cancel, dismiss and save callbacks.
 */
package app.ui.sdr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto

/**
 * Holds no state of its own: each MutableState is read for display and written from its control's
 * change callback, so the values outlive this object.
 */
internal class VideoConfigSheet(
        private val config: MelneLinVideoConfigProfileDto,
        private val primaryAction: ActionHolder,
        private val secondaryAction: ActionHolder,
        private val tertiaryAction: ActionHolder,
        private val switchState: MutableState<Boolean>,
        private val toggleState: MutableState<Boolean>,
        private val minValueState: MutableState<String>,
        private val maxValueState: MutableState<String>,
        private val onCancel: () -> Unit,
        private val onDismiss: () -> Unit,
        private val onSave: (MelneLinVideoConfigProfileDto) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // rememberScrollState keeps the scroll offset across recompositions of this call.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The heading shows the profile's codecResolution text as given.
            Text(
                text = config.codecResolution,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(2131886239),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the label column fill the row's spare width, which pushes the
                // switch to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(2131886181),
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = stringResource(2131886369),
                    )
                }
                // The switch writes straight into switchState, and the new position appears once
                // that state change triggers recomposition.
                Switch(
                    checked = switchState.value,
                    onCheckedChange = { position -> switchState.value = position }
                )
            }
            // The summary of the config is shown above the editable action fields.
            VideoProfileSummary(config)
            ActionHolderField(
                stringResource(2131886594),
                stringResource(2131886595),
                primaryAction
            )
            ActionHolderField(
                stringResource(2131886338),
                stringResource(2131886339),
                secondaryAction
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox writes toggleState, and that value also controls whether the
                // tertiary field below is shown.
                Checkbox(
                    checked = toggleState.value,
                    onCheckedChange = { checked -> toggleState.value = checked }
                )
                Text(
                    text = stringResource(2131886498),
                )
            }
            // The tertiary field shows only while toggleState is false. For example, ticking the
            // checkbox removes the field on the next recomposition, while the tertiaryAction
            // holder is kept.
            if (!toggleState.value) {
                ActionHolderField(
                    stringResource(2131886791),
                    stringResource(2131886792),
                    tertiaryAction
                )
            }
            // Both fields store raw strings with no parsing or range check here, so any text,
            // including an empty one, lands in minValueState and maxValueState as typed.
            ElevatedCard(colors = CardDefaults.elevatedCardColors()) {
                OutlinedTextField(
                    value = minValueState.value,
                    onValueChange = { minValueState.value = it },
                    modifier = Modifier.padding(12.dp)
                )
                OutlinedTextField(
                    value = maxValueState.value,
                    onValueChange = { maxValueState.value = it },
                    modifier = Modifier.padding(12.dp)
                )
            }
            VideoProfileDetails(config)
            // The buttons are packed at the row's end with 8.dp gaps, in the order cancel, no, ok.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                TextButton(onClick = onCancel) {
                    Text(
                        text = stringResource(android.R.string.cancel),
                    )
                }
                // Dismiss is a separate callback from cancel, and this sheet does nothing beyond
                // invoking it.
                OutlinedButton(onClick = onDismiss) {
                    Text(
                        text = stringResource(android.R.string.no),
                    )
                }
                // Save hands back the same config object the sheet was built with. The switch,
                // checkbox and text values are not merged into it here, so the caller reads them
                // from its own states.
                Button(
                    onClick = {
                        onSave(config)
                    },
                ) {
                    Text(
                        text = stringResource(android.R.string.ok),
                    )
                }
            }
            // The trailing spacer leaves 20.dp of blank space under the buttons at the end of the
            // scrolled content.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
