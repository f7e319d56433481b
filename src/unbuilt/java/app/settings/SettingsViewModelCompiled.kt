// Cut from app/settings/SettingsViewModel.kt (built: the app settings page's view model): the
// compiled form of its Content composable (restart group, changed bits, a remembered NavCallback
// kind 3 installed as ConnectionEffect, under readable-but-wrong names such as runtime.ComposerImpl).
// The built Content is a @Composable that keeps the controller and loads the stored settings in a
// LaunchedEffect: a second copy of built code, stays out.
package app.settings

import androidx.lifecycle.ViewModel
import callbacks.NavCallback
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import com.github.braravex.aaproxycompanion.service.apis.models.SettingsData
import common.ConnectionEffect
import composables.ContentUpdate
import flow.MutableStateFlow
import flow.ReadOnlyStateFlow
import flow.StateFlows
import functions.ConnectionCallback
import nav.NavController
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.IntStateValue
import runtime.SnapshotStates

    /**
     * Opens a restart group and works out dirty bits for both arguments. It then records the
     * controller, remembers a NavCallback of kind 3 and installs it through ConnectionEffect. The
     * restart scope is given an update block so that the composer can run Content again later.
     */
    fun Content(navController: NavController, composer: Composer, changed: Int) {
        val ic = composer as ComposerImpl
        ic.startRestartGroup(-549326209)
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bit 4 marks the nav controller as changed and 2 as unchanged; the same scheme with
            // 32 and 16 applies to this view model below.
            dirty = changed or if (ic.changed(navController)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            // When the caller already set a bit in 0x30, ic.changed is not called for the view
            // model, and the caller's bits are kept as given.
            dirty = dirty or if (ic.changed(this)) 32 else 16
        }
        // Skip when neither argument changed and the composer allows skipping
        if ((dirty and 0x13) == 18 && ic.skipping) {
            // For example, changed = 0 with neither argument changed gives dirty = 2 or 16 = 18,
            // and 18 and 0x13 = 18, so Content skips if the composer is skipping. If the caller
            // set bit 1, the masked value becomes 19, so Content never skips.
            ic.skipToGroupEnd()
        } else {
            // Assigned before the effect is installed so saveSetting always uses the controller
            // from the latest composition.
            this.navController = navController

            ic.startReplaceGroup(-1633490746)
            val invalid = ic.changed(this) or ic.changed(navController)
            var remembered = ic.rememberedValue()
            // The callback is rebuilt only when the view model or controller changed, or on the
            // first composition, so the effect is not reinstalled on every recomposition.
            if (invalid || remembered === ComposerDefaults.EMPTY) {
                // The callback captures this view model and the controller given to this
                // composition, with kind 3 choosing its behaviour.
                remembered = NavCallback(this, 3, navController)
                ic.updateRememberedValue(remembered)
            }
            val onEffect = remembered as ConnectionCallback
            // The replace group opened above is closed here, before the effect is installed, so
            // ConnectionEffect sits outside it.
            ic.endGroup(false)
            ConnectionEffect.install(onEffect, composer, 0)
        }

        // endRestartGroup may return null, and then no update block is registered.
        val endRestartGroup = ic.endRestartGroup()
        // The update block reruns Content with the original changed flags, marked with 1 to force
        // recomposition, when this group is invalidated.
        endRestartGroup?.updateBlock = ContentUpdate(this, navController, changed, 1)
    }
