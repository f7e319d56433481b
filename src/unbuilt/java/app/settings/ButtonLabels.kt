/*
 * Supplies the text label for each settings button as a composable lambda selected by index. Each
 * instance renders one string resource through TextComposables.text, or skips its group when the
 * composer reports nothing changed. The companion keeps one shared instance per index from 0 to 8,
 * so callers reuse those instead of constructing new ones. Indexes 4 and 5 read the same resource
 * and therefore show identical text.
 */
package app.settings

import functions.ResultFunction3
import layout.ButtonScope
import material.TextComposables
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl

/**
 * The index is fixed at construction and picks the resource on every invocation.
 */
class ButtonLabels(val index: Int) : ResultFunction3<ButtonScope, Composer, Int> {
    companion object {
        val LABEL_0 = ButtonLabels(0)
        val LABEL_1 = ButtonLabels(1)
        val LABEL_2 = ButtonLabels(2)
        val LABEL_3 = ButtonLabels(3)
        val LABEL_4 = ButtonLabels(4)
        val LABEL_5 = ButtonLabels(5)
        val LABEL_6 = ButtonLabels(6)
        val LABEL_7 = ButtonLabels(7)
        val LABEL_8 = ButtonLabels(8)
    }

    /**
     * Every branch follows the same pattern and differs only in the resource id.
     */
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Skipping needs bit 0x10 set and bit 0x01 clear, e.g. changed = 0x12 masks to 16
                // and may skip, while 0x13 masks to 17 and always renders. The ComposerImpl cast
                // is only reached when the mask matches.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    // The group is skipped, so no text is emitted for this pass.
                    composer.skipToGroupEnd()
                } else {
                    // The resource is resolved through the composer on each render, and the
                    // composer plus trailing flag arguments are passed through unchanged.
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f1202b1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f1202b0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f12017f), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f12027c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f120274), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            // Uses the same resource as index 4.
            5 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f120274), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f120289), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            7 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f120275), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        StringResources.stringResource(composer, 0x7f1202f5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                }
            }
        }
    }
}
