/*
 * Supplies three stateless composable slot bodies chosen by an integer kind. Kind 0 draws the
 * settings2_desc string as Material text, while kinds 1 and 2 both invoke whatever action content
 * TopAppBarState currently holds. Each branch reads the composer and changed flags from its
 * untyped arguments, and it may skip to the group end instead of emitting content.
 */
package app.screens

import androidx.compose.runtime.Composer
import app.compose.lambda.ContentFunction3
import app.text.layout.getStringResource
import app.ui.theme.MaterialText
import com.github.braravex.aaproxycompanion.R

class ComposeSlot(private val kind: Int) : ContentFunction3 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // Both casts throw if a different type is passed, so the caller must supply a
                // Composer and a numeric flag value.
                val changedFlags = (changed as Number).toInt()
                // Skip when the composer reports nothing changed.
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    MaterialText.Text(
                        getStringResource(composerImpl, R.string.settings2_desc),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 0, 0, 262142
                    )
                }
            }

            1 -> {
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // A null actions value emits nothing and leaves the group empty.
                    TopAppBarState.actions.value?.invoke(composerImpl, 0)
                }
            }

            else -> {
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    TopAppBarState.actions.value?.invoke(composerImpl, 0)
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * These are shared singletons. Kinds 1 and 2 run the same code, so APP_BAR_SLOT and
         * FALLBACK_APP_BAR_SLOT render identical content.
         */
        val BUTTON_SLOT = ComposeSlot(0)
        val APP_BAR_SLOT = ComposeSlot(1)
        val FALLBACK_APP_BAR_SLOT = ComposeSlot(2)
    }
}
