/*
 * Draws the content of a display-injection card inside a ColumnScope. A header row holds a title,
 * a description and either a progress spinner or a reload button; a second row holds a label and a
 * switch; a note follows, and an optional message in the error color comes last. All state arrives
 * through the constructor: active chooses spinner or button and disables the switch, checked
 * drives the switch, and showExtra adds the last message. The two callbacks report clicks and
 * toggles back to the caller.
 */
package app.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.R
import l0.run
import l0.t3_2

class DisplayCardContent(
    val showExtra: Boolean, val active: Boolean,
    val onAction: () -> Unit,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped when the changed flags mark no input as changed and the composer is
        // skipping; for example changed = 16 gives 16 and 17 = 16 and allows a skip, while changed
        // = 17 gives 17 and the body runs.
        if (((changed and 17) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column
            run(composer) {
                Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.Start) {
                    // Header row
                    Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                        // Weighted text column inside the header row
                        Column(Modifier.weight(1f)) {
                            val title = n2.a_2.p(composer, 2131886372)
                            val titleStyle = MaterialTheme.typography.titleLarge
                            t3_2.b(
                                title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 1572864, 0, 131006
                            )
                            t3_2.b(
                                n2.a_2.p(composer, 2131886371), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                MaterialTheme.typography.bodySmall, composer, 0, 0, 131070
                            )
                        }

                        // Progress indicator while active, action button otherwise
                        if (active) {
                            // While active the spinner replaces the reload button, so onAction
                            // cannot be triggered again until active turns false.
                            CircularProgressIndicator()
                        } else {
                            TextButton(onAction) { Text(stringResource(R.string.display_injection_reload)) }
                        }
                    }

                    // Toggle row
                    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                        t3_2.b(
                            n2.a_2.p(composer, 2131886394), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142
                        )
                        // The switch only displays checked and reports taps through
                        // onCheckedChange, and it is disabled while active so it cannot be toggled
                        // again in that state.
                        Switch(checked, onCheckedChange, enabled = !active)
                    }

                    val note = n2.a_2.p(composer, 2131886373)
                    t3_2.b(
                        note, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.typography.bodySmall, composer, 0, 0, 131070
                    )
                    if (showExtra) {
                        // Shown only when showExtra is true, tinted with the theme's error color
                        // passed as the color argument.
                        t3_2.b(
                            n2.a_2.p(composer, 2131886395), null, MaterialTheme.colorScheme.error.value.toLong(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.bodyMedium, composer, 0, 0, 131066
                        )
                    }
                }
            }
        }
    }
}
