package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.bundle.BundleUtils
import app.compose.lambda.ContentFunction4
import app.compose.state.StateHolder
import app.config.ui.ConfigViewModel
import app.helpers.AppUtils
import app.permission.PermissionChecker
import app.proxy.ui.ProxyScreen
import app.settings2.AppSettingsKt
import app.state.CrashContext
import app.ui.ComposableLambdas
import app.ui.foreground.ForegroundScreen
import app.ui.layout.MeasurePolicyResult
import app.ui.material.BaseModifier
import app.ui.material.SpacerLayout
import app.ui.material.Surface
import app.ui.sdr.CoroutineUtils
import app.ui.theme.ThemeLocals
import app.util2.AppHelpers
import app.work.impl.MediaTapDispatcher

/**
 * Kind picks the screen. Modifier and destination are untyped and are cast differently per kind,
 * so passing the wrong types for a kind throws ClassCastException during composition.
 */
class NavigationContentLambda(
    private val modifier: Any?,
    private val kind: Int,
    private val destination: Any?
) : ContentFunction4 {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            // Kinds 0 to 8 pass modifier and destination through unchanged. They pass 0 as the
            // changed flags and never consult the changed argument here, so any skipping is left
            // to the called screen.
            0 -> PermissionChecker.check(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            1 -> ForegroundScreen.show(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            2 -> MediaTapDispatcher.show(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            3 -> AppUtils.ConnectionScreen(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            4 -> AppSettingsKt.SettingsScreen(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            5 -> ProxyScreen.show(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            6 -> CoroutineUtils.showVehicleScreen(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            7 -> BundleUtils.show(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            8 -> AppHelpers.DisplayInjectionScreen(
                modifier as MeasurePolicyResult?,
                destination as CrashContext?,
                null,
                composer as Composer,
                0
            )

            else -> {
                // Only the fallback kind reads changed and is able to skip.
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Skip when the composer reports nothing changed.
                if ((changedFlags and 0x81) == 128 && composerImpl.skipping) {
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
        return Unit
    }
}
