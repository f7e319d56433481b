/*
 * Maps an integer kind to one of nine screen composables and renders the chosen screen with the
 * stored modifier and destination inside l0.run on the given composer. The scope and entry
 * arguments are ignored, so only kind, modifier and destination decide the output. All three are
 * fixed at construction, so one instance always renders the same screen, and invoke returns Unit
 * whatever the kind.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bundle.BundleUtils
import app.compose.lambda.ContentFunction4
import app.pager.PagerScreens
import app.permission.PermissionChecker
import app.proxy.ui.ProxyScreen
import app.settings2.SettingsScreen
import app.state.CrashContext
import app.ui.foreground.ForegroundScreen
import app.ui.sdr.showVehicleScreen
import app.util2.AppHelpers
import app.work.impl.MediaTapDispatcher

/**
 * Modifier and destination are untyped and cast on each call, so a null value, or one that is not
 * a Modifier or CrashContext, fails with a cast exception at render time rather than at
 * construction.
 */
class NavigationContentLambda(
    private val modifier: Any?,
    private val kind: Int,
    private val destination: Any?
) : ContentFunction4 {
    /**
     * A kind such as 9 or -1 falls to the else branch and emits no content.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            // Kinds 0 to 8 pass modifier and destination through unchanged. They never consult the
            // changed argument here, so any skipping is left to the called screen. A screen whose
            // view model has a default gets that default.
            0 -> l0.run(composer as Composer) {
                PermissionChecker.check(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            1 -> l0.run(composer as Composer) {
                ForegroundScreen.show(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            // Kinds 2, 4 and 6 call two-argument screens, while the other kinds pass an extra
            // trailing null.
            2 -> l0.run(composer as Composer) {
                MediaTapDispatcher.show(
                    modifier as Modifier,
                    destination as CrashContext
                )
            }

            3 -> l0.run(composer as Composer) {
                PagerScreens.ConnectionScreen(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            4 -> l0.run(composer as Composer) {
                SettingsScreen(
                    modifier as Modifier,
                    destination as CrashContext
                )
            }

            5 -> l0.run(composer as Composer) {
                ProxyScreen.show(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            6 -> l0.run(composer as Composer) {
                showVehicleScreen(
                    modifier as Modifier,
                    destination as CrashContext
                )
            }

            7 -> l0.run(composer as Composer) {
                BundleUtils.show(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            8 -> l0.run(composer as Composer) {
                AppHelpers.DisplayInjectionScreen(
                    modifier as Modifier,
                    destination as CrashContext,
                    null
                )
            }

            // The fallback kind (a Surface around ScreenLambda kind 1) stays in src/unbuilt:
            // NavigationContentLambdaConfig.kt. No route builds it.
            else -> {}
        }
        return Unit
    }
}
