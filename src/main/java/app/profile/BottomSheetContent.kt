/*
 * Draws a bottom sheet's body in a column: a title, a row with a share button and a close button,
 * a divider, then either a loading line or the subtitle in a fixed-height, scrolling monospace
 * block. The share button sends title and subtitle as an ACTION_SEND intent through a chooser,
 * started from the held Context. The close button calls onClose. All state comes from the
 * constructor fields, which invoke reads on each run.
 */
package app.profile

import android.content.Context
import android.content.Intent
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.R
import l0.run

class BottomSheetContent(
    @JvmField val title: String,
    @JvmField val loading: Boolean,
    @JvmField val subtitle: String?,
    @JvmField val `object`: Context,
    @JvmField val onClose: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 0x01 and 0x10. Exactly 16 (0x10 set, 0x01 clear) together with
        // composer.skipping skips the whole body, e.g. changed 0x10 may skip, while 0x11 or 0x00
        // always redraws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 20 is used for the side padding and the closing spacer. 12 is used for the top and
            // bottom padding and also for the gap between each pair of column children.
            val horizontalPadding = 20f
            val verticalPadding = 12f
            run(composer) {
                Column(
                    Modifier.fillMaxWidth().padding(horizontalPadding.dp, verticalPadding.dp),
                    verticalArrangement = Arrangement.spacedBy(verticalPadding.dp)
                ) {
                    Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                    // The row holding the two action buttons.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The action button is enabled only when there is a non-blank subtitle.
                        val subtitle = this@BottomSheetContent.subtitle
                        // Null, empty or whitespace-only subtitles disable the button, while the
                        // lower block falls back to another text only on null.
                        val hasSubtitle = !subtitle.isNullOrBlank()
                        val context = this@BottomSheetContent.`object`
                        // Keyed on context, title and subtitle, so the click lambda is rebuilt
                        // only when one of these changes, and the Button gets the same instance
                        // otherwise.
                        val onAction = remember(context, title, subtitle) {
                            {
                                // Share: the text in an ACTION_SEND through the system chooser.
                                val shareText = subtitle
                                // A null subtitle becomes an empty extra text, so EXTRA_TEXT is
                                // never null.
                                val safeText = shareText ?: ""
                                val mail = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_SUBJECT, title)
                                    putExtra(Intent.EXTRA_TEXT, safeText)
                                }
                                val ctx = context
                                // The chooser title is read from the held Context when the button
                                // is clicked, not during composition.
                                val chooser = Intent.createChooser(mail, ctx.getString(R.string.email))
                                ctx.startActivity(chooser)
                            }
                        }
                        Button(onAction, enabled = hasSubtitle) { ProfileLambdas.actionButtonContent(this, currentComposer, 0) }
                        OutlinedButton(onClose) { ProfileLambdas.closeButtonContent(this, currentComposer, 0) }
                    }
                    HorizontalDivider()
                    // The two branches are separate groups, so switching between loading and loaded
                    // replaces the content instead of updating it in place.
                    if (loading) {
                        Text(stringResource(2131886507))
                    } else {
                        // Only null falls back to the resource string; an empty or blank subtitle
                        // is shown as it is, giving an empty block.
                        val fallback = subtitle ?: stringResource(2131886697)
                        // The 460 dp height is fixed and the scroll state is remembered, so long
                        // text scrolls inside the block and keeps its position across
                        // recompositions.
                        Text(
                            fallback,
                            Modifier.fillMaxWidth().height(460.dp).verticalScroll(rememberScrollState()),
                            fontFamily = FontFamily.Monospace,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(Modifier.height(horizontalPadding.dp))
                }
            }
        }
    }

}
