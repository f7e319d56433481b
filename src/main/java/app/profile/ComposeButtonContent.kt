/*
 * Holds seven small composable bodies behind one class, choosing which to draw by the kind number
 * given at construction. The companion keeps one shared instance for each kind from 0 to 6. Every
 * branch runs the same skip test before drawing, and no branch reads p1.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import glyphs.ButtonIcons
import icons.ActionIcons
import l0.run

/**
 * kind selects the branch in invoke; any value outside 0 to 5 draws the else branch, which is what
 * kind 6 uses.
 */
class ComposeButtonContent(@JvmField val kind: Int) : (Any?, Composer, Int) -> Unit {

    override fun invoke(
        p1: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // Skip when nothing changed since the last composition.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) {
                        // The icon has a null content description, so accessibility services treat
                        // it as decorative; the 8 dp spacer separates it from the label.
                        Icon(ActionIcons.outlinedActionIcon(), null)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(2131886355))
                    }
                }
            }

            // Kind 1 draws only a text label, with no icon or spacer.
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) { Text(stringResource(2131886323)) }
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A column padded by 16: the title, a 6-high gap, then the explanatory line.
                    run(composer) {
                        Column(Modifier.padding(16.dp)) {
                            Text(stringResource(2131886696), style = MaterialTheme.typography.titleMedium)
                            Spacer(Modifier.height(6.dp))
                            // This line is a fixed English literal, not a resource, so it is not
                            // translated.
                            Text("Crash files will appear here after a Rust panic is captured.")
                        }
                    }
                }
            }

            // Kind 3 repeats kind 0's icon, gap and label pattern, with an icon from ButtonIcons
            // and another label.
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) {
                        Icon(ButtonIcons.buttonIcon(), null)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(2131886780))
                    }
                }
            }

            // Kind 4 uses the same icon as kind 0 and differs only in its label resource.
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) {
                        Icon(ActionIcons.outlinedActionIcon(), null)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(2131886324))
                    }
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Card fills the width, and its inner content comes from
                    // ProfileLambdas.cardContent, called with the card's scope and the current
                    // composer.
                    run(composer) { Card(Modifier.fillMaxWidth()) { ProfileLambdas.cardContent(this, currentComposer, 0) } }
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) { Text(stringResource(2131886228)) }
                }
            }
        }
    }

    companion object {
        @JvmField
        val outlinedButtonOne = ComposeButtonContent(0)

        @JvmField
        val buttonOne = ComposeButtonContent(1)

        /**
         * Despite the name, kind 2 draws a padded Column of two texts, not a card.
         */
        @JvmField
        val elevatedCard = ComposeButtonContent(2)

        @JvmField
        val buttonTwo = ComposeButtonContent(3)

        @JvmField
        val outlinedButtonTwo = ComposeButtonContent(4)

        @JvmField
        val itemContent = ComposeButtonContent(5)

        @JvmField
        val textButton = ComposeButtonContent(6)
    }
}
