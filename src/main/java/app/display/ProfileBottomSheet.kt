/*
 * Draws the sheet body as a padded column holding a title text, a weighted lazy list, a
 * right-aligned row of two buttons and a spacer of 20. The list content is a ProfileSheetItems
 * lambda and the confirm action is a ProfileBuilderAction. Each is kept in a remembered slot and
 * rebuilt only when one of its inputs differs from the stored one. Both get the same state holders
 * and the enabled flag, so the list and the action read one shared set of states; the action also
 * receives onDone and profile. onSelect goes to the first button unchanged.
 */
package app.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile

import l0.run
import l0.t3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Body of the modal bottom sheet: a title, a scrollable list of the profile fields
 * and a row with two text buttons.
 */
class ProfileBottomSheet(
    @JvmField val title: String,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>,
    @JvmField val fourthState: MutableState<Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val fifthState: MutableState<Any?>,
    @JvmField val sixthState: MutableState<Any?>,
    @JvmField val seventhState: MutableState<Any?>,
    @JvmField val eighthState: InsetsHolder,
    @JvmField val ninthState: MutableState<Any?>,
    @JvmField val tenthState: InsetsHolder,
    @JvmField val eleventhState: MutableState<Any?>,
    @JvmField val twelfthState: MutableState<Any?>,
    @JvmField val thirteenthState: MutableState<Any?>,
    @JvmField val fourteenthState: MutableState<Any?>,
    @JvmField val fifteenthState: MutableState<Any?>,
    @JvmField val sixteenthState: MutableState<Any?>,
    @JvmField val onSelect: () -> Unit,
    @JvmField val onDone: (InjectDisplayProfile) -> Unit,
    @JvmField val profile: InjectDisplayProfile,
) : Function3<Any, Any, Any, Any> {
    /**
     * p1 is not read. p2 must be the Composer and p3 a Number of change flags, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // With mask 0x11, only a masked value of 16 can skip. For example, changed = 16 skips when
        // the composer allows it, while 17 or 0 compose the sheet.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // One value sets both the column padding and the gap between the buttons, so changing
            // it moves both.
            val spacing = 8.dp
            run(composer) { Column(modifier.padding(spacing)) {
            t3_2.b(
                title,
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
            // Opens the group for the list-content remember block. The same key is used again for
            // the action block, and each start is closed before the next component is drawn.
            composer.startReplaceGroup(-1224400529)
            val first = firstState
            val firstChanged = composer.changed(first)
            val second = secondState
            // The checks are joined with or, not ||, so every changed() call runs on every pass.
            // Short-circuiting would skip slots and put the stored values out of step.
            val changed1 = firstChanged or composer.changed(second)
            val third = thirdState
            val changed2 = changed1 or composer.changed(third)
            val fourth = fourthState
            val changed3 = changed2 or composer.changed(fourth)
            val isEnabled = enabled
            val changed4 = changed3 or composer.changed(isEnabled)
            val fifth = fifthState
            val changed5 = changed4 or composer.changed(fifth)
            val sixth = sixthState
            val changed6 = changed5 or composer.changed(sixth)
            val seventh = seventhState
            val changed7 = changed6 or composer.changed(seventh)
            val eighth = eighthState
            val changed8 = changed7 or composer.changed(eighth)
            val ninth = ninthState
            val changed9 = changed8 or composer.changed(ninth)
            val tenth = tenthState
            val changed10 = changed9 or composer.changed(tenth)
            val eleventh = eleventhState
            val changed11 = changed10 or composer.changed(eleventh)
            val twelfth = twelfthState
            val changed12 = changed11 or composer.changed(twelfth)
            val thirteenth = thirteenthState
            val changed13 = changed12 or composer.changed(thirteenth)
            val fourteenth = fourteenthState
            val changed14 = changed13 or composer.changed(fourteenth)
            val fifteenth = fifteenthState
            val changed15 = changed14 or composer.changed(fifteenth)
            val sixteenth = sixteenthState
            // Sixteen state holders plus enabled make 17 compared inputs. The eighth and tenth are
            // InsetsHolder values rather than MutableState, but they are compared the same way.
            val itemsChanged = changed15 or composer.changed(sixteenth)
            var itemsCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (itemsChanged || itemsCallback === empty) {
                // The arguments go enabled first, then the sixteen holders in order; keep this in
                // line with the ProfileSheetItems constructor.
                itemsCallback = ProfileSheetItems(
                    isEnabled,
                    first,
                    second,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    seventh,
                    eighth,
                    ninth,
                    tenth,
                    eleventh,
                    twelfth,
                    thirteenth,
                    fourteenth,
                    fifteenth,
                    sixteenth,
                )
                composer.updateRememberedValue(itemsCallback)
            }
            // Only the function shape is checked at runtime. The list content is then called with
            // the LazyColumn scope as its argument.
            val listContent = itemsCallback as (Any?) -> Unit
            composer.endReplaceGroup()
            // The items lambda is the list content, spaced 12 apart; the list takes all height
            // left after the title and the button row.
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) { listContent(this) }
            // The row packs its buttons with 8 between them at its end.
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(spacing, Alignment.End), Alignment.Top) {
            val selectContent = DisplayComposables.selectButtonContent
            // onSelect is passed straight through, so the select button needs no remember block.
            l0.r_2.b(
                onSelect,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                selectContent,
                composer,
                805306368,
                510,
            )
            composer.startReplaceGroup(-1224400529)
            val done = onDone
            val doneChanged = composer.changed(done)
            val currentProfile = profile
            // profile is compared with changedInstance() rather than changed(), while the state holders
            // and onDone use changed(). enabled uses changed(Boolean), the Boolean comparison.
            val actionChanged = doneChanged or composer.changedInstance(currentProfile) or composer.changed(second) or
                composer.changed(first) or composer.changed(third) or composer.changed(fourth) or
                composer.changed(isEnabled) or composer.changed(fifth) or composer.changed(sixth) or
                composer.changed(seventh) or composer.changed(eighth) or composer.changed(ninth) or
                composer.changed(tenth) or composer.changed(eleventh) or composer.changed(twelfth) or
                composer.changed(fourteenth) or composer.changed(fifteenth) or composer.changed(thirteenth) or
                composer.changed(sixteenth)
            var actionCallback = composer.rememberedValue()
            if (actionChanged || actionCallback === empty) {
                // This constructor takes done, profile and enabled, then eighth and tenth, then
                // second before first. Match the ProfileBuilderAction parameter order exactly when
                // editing.
                actionCallback = ProfileBuilderAction(
                    done,
                    currentProfile,
                    isEnabled,
                    eighth,
                    tenth,
                    second,
                    first,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    seventh,
                    ninth,
                    eleventh,
                    twelfth,
                    fourteenth,
                    fifteenth,
                    thirteenth,
                    sixteenth,
                )
                composer.updateRememberedValue(actionCallback)
            }
            // The cast checks only that a no-argument function was stored.
            val onConfirm = actionCallback as () -> Unit
            composer.endReplaceGroup()
            // The confirm button gets the remembered action, so it calls ProfileBuilderAction with
            // the holders and profile captured when the slot was last rebuilt.
            l0.r_2.b(
                onConfirm,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DisplayComposables.doneButtonContent,
                composer,
                805306368,
                510,
            )
            // This closes the button row. The spacer added after it is still inside the outer
            // column.
            }
            // The spacer leaves 20 below the button row, inside the column padding.
            Spacer(modifier.height(20.dp))
            } }
        }
        return Unit
    }
}
