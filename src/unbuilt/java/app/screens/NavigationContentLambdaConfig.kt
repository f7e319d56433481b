// Cut from app/screens/NavigationContentLambda.kt (built; kinds 0 to 8, the routes' screens):
// its fallback kind, a Surface around ScreenLambda kind 1 (a StateHolder and a ConfigViewModel).
// No route builds that kind, and ScreenLambda, StateHolder and the compiled Surface/theme names
// exist nowhere: it stays out.
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.state.StateHolder
import app.config.ui.ConfigViewModel
import app.ui.ComposableLambdas
import app.ui.material.BaseModifier
import app.ui.material.SpacerLayout
import app.ui.material.Surface
import app.ui.theme.ThemeLocals

/**
 * Draws a Surface, padded with 8 and 4, in the theme's container colour. Its content is
 * ScreenLambda kind 1, built from the modifier and destination arguments. Every argument arrives
 * as Any?, so the casts below decide what may be passed: a composer that is not a Composer, or a
 * changed value that is not a Number, fails with ClassCastException.
 */
@OptIn(InternalComposeApi::class)
private fun NavigationContentLambda.fallback(modifier: Any?, destination: Any?, composer: Any?, changed: Any?) {
    // The subject is the constant 0 and the only branch is else, so the else body always runs.
    when (0) {
            else -> {
                // Only the fallback kind reads changed and is able to skip.
                val composerImpl = composer as Composer
                // Going through Number lets any boxed integer type be passed as changed. A null
                // changed fails at this cast.
                val changedFlags = (changed as Number).toInt()
                // Skip when the composer reports nothing changed.
                if ((changedFlags and 0x81) == 128 && composerImpl.skipping) {
                    // For example, changedFlags = 0x80 gives 128, and the body is skipped if the
                    // composer is skipping. 0x81 gives 129, and 0 gives 0, so in both cases the
                    // Surface is emitted again.
                    composerImpl.skipToGroupEnd()
                } else {
                    // The Surface is padded with 8 and 4 around base modifier defaults.
                    val m = SpacerLayout.padded(BaseModifier.INSTANCE, 8, 4)
                    // Reading the colour from the theme local makes the Surface follow the active
                    // theme.
                    val color = composerImpl.consume(ThemeLocals.colors).containerColor
                    // In this branch modifier must be a StateHolder and destination a
                    // ConfigViewModel, not the types used by kinds 0 to 8. Both are forwarded to
                    // ScreenLambda kind 1 as the Surface content.
                    Surface(
                        m,
                        null,
                        color,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.lambda(
                            -345493215,
                            ScreenLambda(
                                modifier as StateHolder?,
                                1,
                                destination as ConfigViewModel?
                            ),
                            composerImpl
                        ),
                        composerImpl,
                        12582918,
                        122
                    )
                }
            }
        }
}
