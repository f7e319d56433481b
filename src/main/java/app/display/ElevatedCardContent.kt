/*
 * Draws one of four Compose bodies, chosen by caseIndex, each built from the same two string
 * states. In cases 0 to 2, invoke reads both state values and remembers one change callback per
 * state inside its own replace group. It then hands the labels, values and callbacks to
 * SettingsSections.fieldPair. The default case lays out two texts and a row of two text inputs
 * inside a padded column, and uses InputLambda callbacks in place of StateLambda. A callback is
 * rebuilt only when its state object differs from the one stored in its slot, so the same lambda
 * is reused across recompositions.
 */
package app.display

import common.StateLambda
import inputs.InputLambda
import inputs.TextInputs
import sections.SettingsSections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import l0.run
import l0.t3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable content with two text values backed by [primaryState] and [secondaryState].
 * Cases 0 to 2 are list items with a field pair, any other case is the body of an elevated card.
 */
class ElevatedCardContent(
    @JvmField val caseIndex: Int,
    @JvmField val primaryState: MutableState<Any?>,
    @JvmField val secondaryState: MutableState<Any?>,
) : Function3<Any, Any, Any, Any> {
    /**
     * p1 is not read. p2 must be the Composer and p3 a Number holding change flags, or the casts
     * throw ClassCastException. caseIndex is fixed at construction, so one instance always draws
     * the same branch, and every branch returns Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                // The mask 0x11 is 17, and the check passes only when the masked value is exactly
                // 16. For example, changed = 16 gives 16 and may skip, while 17 gives 17 and 0
                // gives 0, so both of those compose the fields.
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = n2.a_2.p(composer, 2131886357)
                    val firstState = primaryState
                    // The state must hold a non-null String or the cast throws. Reading value
                    // during composition also ties this group to the state, so writing a new
                    // string recomposes it and the field shows the new text.
                    val firstValue = firstState.value as String
                    // This group is the remember block for the first callback. Every startReplaceGroup
                    // here is closed by the endReplaceGroup() below, and the two calls must stay
                    // paired or the slot table goes out of step.
                    composer.startReplaceGroup(5004770)
                    // changed() compares the state object with the one stored last time. A new callback
                    // is built only when a different state instance arrives or the slot is still
                    // empty on first composition.
                    val firstChanged = composer.changed(firstState)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // The callback is built around the very state it was keyed on, so a
                        // rebuilt callback always targets the state instance that caused the
                        // rebuild.
                        firstCallback = StateLambda(firstState, 7)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // The cast checks only that the stored object is a one-argument function; the
                    // String parameter type is erased and not checked at runtime.
                    val onFirstChange = firstCallback as (String) -> Unit
                    // Closing the group here keeps the second remember block and the fieldPair
                    // call out of it. Both blocks use the key 5004770 and are told apart by their
                    // fixed order.
                    composer.endReplaceGroup()
                    val secondLabel = n2.a_2.p(composer, 2131886843)
                    val secondState = secondaryState
                    val secondValue = secondState.value as String
                    composer.startReplaceGroup(5004770)
                    // This block is independent of the first. A new secondaryState instance
                    // rebuilds only the second callback, and the first keeps the one it already
                    // has.
                    val secondChanged = composer.changed(secondState)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = StateLambda(secondState, 8)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecondChange = secondCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    // Argument order matters: the first label, value and callback come first, then
                    // the same three for the second field. Swapping the callbacks would bind each
                    // input to the other state.
                    SettingsSections.fieldPair(
                        firstLabel,
                        firstValue,
                        onFirstChange,
                        secondLabel,
                        secondValue,
                        onSecondChange,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            // Same steps as case 0, with other label numbers and the StateLambda ints 10 and 11.
            // The start and end group calls must stay paired here too.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = n2.a_2.p(composer, 2131886816)
                    val firstState = primaryState
                    val firstValue = firstState.value as String
                    composer.startReplaceGroup(5004770)
                    val firstChanged = composer.changed(firstState)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = StateLambda(firstState, 10)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirstChange = firstCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    val secondLabel = n2.a_2.p(composer, 2131886815)
                    val secondState = secondaryState
                    val secondValue = secondState.value as String
                    composer.startReplaceGroup(5004770)
                    val secondChanged = composer.changed(secondState)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = StateLambda(secondState, 11)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecondChange = secondCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    SettingsSections.fieldPair(
                        firstLabel,
                        firstValue,
                        onFirstChange,
                        secondLabel,
                        secondValue,
                        onSecondChange,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            // Same steps again, with StateLambda ints 17 and 18 and its own label numbers. The
            // value casts still require a non-null String in both states.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstLabel = n2.a_2.p(composer, 2131886846)
                    val firstState = primaryState
                    val firstValue = firstState.value as String
                    composer.startReplaceGroup(5004770)
                    val firstChanged = composer.changed(firstState)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = StateLambda(firstState, 17)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirstChange = firstCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    val secondLabel = n2.a_2.p(composer, 2131886472)
                    val secondState = secondaryState
                    val secondValue = secondState.value as String
                    composer.startReplaceGroup(5004770)
                    val secondChanged = composer.changed(secondState)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = StateLambda(secondState, 18)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecondChange = secondCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    SettingsSections.fieldPair(
                        firstLabel,
                        firstValue,
                        onFirstChange,
                        secondLabel,
                        secondValue,
                        onSecondChange,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            else -> {
                // Reached for every caseIndex other than 0, 1 and 2, negatives included.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // modifier is the bare Modifier, so each chain below starts fresh. The padding
                    // of 16 applies only to the column, not to the row or the weighted inputs.
                    val modifier = Modifier
                    // This pads the whole card body by 16 on every side; the column places its
                    // children with 10 between them.
                    run(composer) { Column(modifier.padding(16.dp), Arrangement.spacedBy(10.dp), Alignment.Start) {
                    // Only this text passes a style, titleMedium; the second text passes null in
                    // that position. The two calls also differ in their last int.
                    t3_2.b(
                        n2.a_2.p(composer, 2131886168),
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
                        MaterialTheme.typography.titleMedium,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    t3_2.b(
                        n2.a_2.p(composer, 2131886358),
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
                    // The row is nested inside the column. It spaces its two inputs 12 apart.
                    Row(modifier, Arrangement.spacedBy(12.dp), Alignment.Top) {
                    // The first input reuses the label number of the first field in case 0, while
                    // the second input has a label number of its own.
                    val firstLabel = n2.a_2.p(composer, 2131886357)
                    val firstState = primaryState
                    val firstValue = firstState.value as String
                    composer.startReplaceGroup(5004770)
                    val firstChanged = composer.changed(firstState)
                    var firstCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // This branch keys InputLambda instead of StateLambda on the same two
                        // states, with ints 1 and 2. The rebuild rule is the same as in cases 0 to
                        // 2.
                        firstCallback = InputLambda(firstState, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirstChange = firstCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    // Both inputs get weight 1 with fill, so they split whatever the row has left
                    // after the 12 gap. For example, in a row 312 wide each input gets (312 - 12)
                    // / 2 = 150.
                    TextInputs.textInput(
                        firstLabel,
                        firstValue,
                        onFirstChange,
                        modifier.weight(1.0f, true),
                        composer,
                        0,
                    )
                    // The second input's state is read the same way and must also hold a non-null
                    // String.
                    val secondLabel = n2.a_2.p(composer, 2131886735)
                    val secondState = secondaryState
                    val secondValue = secondState.value as String
                    composer.startReplaceGroup(5004770)
                    val secondChanged = composer.changed(secondState)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = InputLambda(secondState, 2)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val onSecondChange = secondCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    TextInputs.textInput(
                        secondLabel,
                        secondValue,
                        onSecondChange,
                        modifier.weight(1.0f, true),
                        composer,
                        0,
                    )
                    // The row and the column end here.
                    } } }
                }
                // Both paths of this branch, skipped or drawn, end here with Unit.
                return Unit
            }
        }
    }
}
