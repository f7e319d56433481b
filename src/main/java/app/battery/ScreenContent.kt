package app.battery

import app.screens.StateActionLambda
import l0.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable content blocks bound to a single [state]; [id] selects which block is drawn.
 * Kinds 0 and 1 are the battery page's error dialog buttons (PagerScreens.ProxyStateScreen); the
 * other kinds belong to other screens and stay in src/unbuilt (ScreenContentKinds.kt).
 */
class ScreenContent(val state: MutableState<*>, val id: Int) : (Any?, Any?) -> Unit {

    /**
     * p2 is the change bitmask from the caller, and only its low two bits are read for the skip
     * check.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (id) {
            0 -> {
                // Nothing changed and recomposition can be skipped.
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
                // The group opened here is closed by endReplaceGroup() before the button is drawn, so the
                // cached click handler lives in its own group.
                composer.startReplaceGroup(5004770)
                val stateChanged = composer.changed(state)
                var onClick = composer.rememberedValue()
                // The handler is rebuilt when the state changed or the slot is still empty, so it
                // never refers to a stale state.
                if (stateChanged || onClick == Composer.Empty) {
                    onClick = StateActionLambda(state, 9)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The second-to-last argument is a flags mask and 510 marks the nine optional
                // arguments left null as defaults, so changing either mask alters which arguments
                // the callee reads.
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, ComposableSingletons.lambda1, composer, 805306368, 510)
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
                composer.startReplaceGroup(5004770)
                val stateChanged = composer.changed(state)
                var onClick = composer.rememberedValue()
                if (stateChanged || onClick == Composer.Empty) {
                    onClick = StateActionLambda(state, 10)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, ComposableSingletons.lambda2, composer, 805306368, 510)
            }
        }
    }
}
