/*
 * For caseIndex 0, draws a full-width row whose weighted column holds a title and a status text,
 * followed by a switch. The checked flag controls three things: which status text shows, whether
 * the switch is forced on, and whether it is enabled. Otherwise the switch reflects the Boolean in
 * checkedState, and its change callback is a StateLambda remembered against that state. Every
 * other caseIndex returns Unit without drawing.
 */
package app.display

import common.StateLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import l0.run
import l0.t3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Case 0 is a list item with a title, a status text and a switch; any other case
 * forwards [checked] and the colors in [checkedState] to a library component.
 */
class SwitchRowContent(
    @JvmField val caseIndex: Int,
    @JvmField val checkedState: Any,
    @JvmField val checked: Boolean,
) : Function3<Any, Any, Any, Any> {
    /**
     * p1 is not read. p2 must be the Composer and p3 a Number, and checkedState must be a
     * MutableState when case 0 draws, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Only a masked value of 16 can skip: 16 and 0x11 gives 16, while 17 or 0 redraw
                // the row.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    run(composer) {
                        Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                            // The text column takes all width the switch leaves free.
                            Column(Modifier.weight(1f)) {
                                t3_2.b(
                                    n2.a_2.p(composer, 2131886493),
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142,
                                )
                                val isChecked = checked
                                val statusText: String
                                // Each branch opens a group with its own key, so the composer
                                // treats the two status texts as different groups. The shared
                                // endReplaceGroup after the if closes whichever group was opened.
                                if (isChecked) {
                                    composer.startReplaceGroup(-136623823)
                                    statusText = n2.a_2.p(composer, 2131886745)
                                } else {
                                    composer.startReplaceGroup(-136622245)
                                    statusText = n2.a_2.p(composer, 2131886713)
                                }
                                composer.endReplaceGroup()
                                // The status text uses the smaller style below the title.
                                t3_2.b(
                                    statusText,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    MaterialTheme.typography.bodySmall,
                                    composer,
                                    0,
                                    0,
                                    131070,
                                )
                            }
                            val isChecked = checked
                            val state = checkedState as MutableState<Any?>
                            // When checked is true, the result is true and the state is not read,
                            // so writes to it do not recompose the row through this read. When
                            // checked is false, the state is read, so true gives true and false
                            // gives false. The state must then hold a non-null Boolean or the cast
                            // throws.
                            val switchChecked = if (isChecked) true else state.value as Boolean
                            composer.startReplaceGroup(5004770)
                            // The callback is rebuilt only when a different state object arrives
                            // or the slot is still empty. StateLambda gets that same state with
                            // the int 12.
                            val stateChanged = composer.changed(state)
                            var checkedCallback = composer.rememberedValue()
                            if (stateChanged || checkedCallback === Composer.Empty) {
                                checkedCallback = StateLambda(state, 12)
                                composer.updateRememberedValue(checkedCallback)
                            }
                            // Only the one-argument function shape is checked; the Boolean
                            // parameter type is erased.
                            val onCheckedChange = checkedCallback as (Boolean) -> Unit
                            composer.endReplaceGroup()
                            // The switch is locked on while checked is set
                            Switch(switchChecked, onCheckedChange, enabled = !isChecked)
                        }
                    }
                }
                // Both paths of case 0 end here with Unit, whether skipped or drawn.
                return Unit
            }
            else -> {
                // The other case forwarded checked and the colors to a Material3 internal
                // component, which is not reachable here; nothing is drawn.
                return Unit
            }
        }
    }
}
