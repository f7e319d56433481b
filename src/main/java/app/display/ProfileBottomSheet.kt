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

import v0.*

/**
 * Body of the modal bottom sheet: a title, a scrollable list of the profile fields
 * and a row with two text buttons.
 */
class ProfileBottomSheet(
    @JvmField val title: String,
    @JvmField val firstState: Y_2<Any?>,
    @JvmField val secondState: Y_2<Any?>,
    @JvmField val thirdState: Y_2<Any?>,
    @JvmField val fourthState: Y_2<Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val fifthState: Y_2<Any?>,
    @JvmField val sixthState: Y_2<Any?>,
    @JvmField val seventhState: Y_2<Any?>,
    @JvmField val eighthState: InsetsHolder,
    @JvmField val ninthState: Y_2<Any?>,
    @JvmField val tenthState: InsetsHolder,
    @JvmField val eleventhState: Y_2<Any?>,
    @JvmField val twelfthState: Y_2<Any?>,
    @JvmField val thirteenthState: Y_2<Any?>,
    @JvmField val fourteenthState: Y_2<Any?>,
    @JvmField val fifteenthState: Y_2<Any?>,
    @JvmField val sixteenthState: Y_2<Any?>,
    @JvmField val onSelect: () -> Unit,
    @JvmField val onDone: (InjectDisplayProfile) -> Unit,
    @JvmField val profile: InjectDisplayProfile,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as v0.m_2
        val changed = (p3 as Number).toInt()
        // The sheet is rebuilt only when some input changed or the composer refuses to skip.
        if ((changed and 0x11) == 16 && (composer as v0.H_2).E()) {
            composer.V()
        } else {
            val modifier = Modifier
            // The value 8 is used both as the outer padding and as the gap between the two
            // buttons.
            val spacing = 8.dp
            val composerImpl = composer as v0.H_2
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
            // All sixteen states plus enabled feed one remember group. If any of them is replaced
            // by a different instance, or enabled flips, ProfileSheetItems is rebuilt. If any is
            // left out of this chain, the list keeps a stale reference.
            composerImpl.c0(-1224400529)
            val first = firstState
            val firstChanged = composerImpl.f(first)
            val second = secondState
            val changed1 = firstChanged or composerImpl.f(second)
            val third = thirdState
            val changed2 = changed1 or composerImpl.f(third)
            val fourth = fourthState
            val changed3 = changed2 or composerImpl.f(fourth)
            val isEnabled = enabled
            val changed4 = changed3 or composerImpl.g(isEnabled)
            val fifth = fifthState
            val changed5 = changed4 or composerImpl.f(fifth)
            val sixth = sixthState
            val changed6 = changed5 or composerImpl.f(sixth)
            val seventh = seventhState
            val changed7 = changed6 or composerImpl.f(seventh)
            val eighth = eighthState
            val changed8 = changed7 or composerImpl.f(eighth)
            val ninth = ninthState
            val changed9 = changed8 or composerImpl.f(ninth)
            val tenth = tenthState
            val changed10 = changed9 or composerImpl.f(tenth)
            val eleventh = eleventhState
            val changed11 = changed10 or composerImpl.f(eleventh)
            val twelfth = twelfthState
            val changed12 = changed11 or composerImpl.f(twelfth)
            val thirteenth = thirteenthState
            val changed13 = changed12 or composerImpl.f(thirteenth)
            val fourteenth = fourteenthState
            val changed14 = changed13 or composerImpl.f(fourteenth)
            val fifteenth = fifteenthState
            val changed15 = changed14 or composerImpl.f(fifteenth)
            val sixteenth = sixteenthState
            val itemsChanged = changed15 or composerImpl.f(sixteenth)
            var itemsCallback = composerImpl.P()
            val empty = v0.l_2.a
            if (itemsChanged || itemsCallback === empty) {
                // The argument order here must match the constructor of ProfileSheetItems. Enabled
                // comes first here, but in ProfileConfirmAction it comes third.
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
                composerImpl.n0(itemsCallback)
            }
            val listContent = itemsCallback as (Any?) -> Unit
            composerImpl.p(false)
            // The items lambda is the list content, spaced 12 apart; the list takes all height
            // left after the title and the button row.
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) { listContent(this) }
            // The row packs its buttons with 8 between them at its end.
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(spacing, Alignment.End), Alignment.Top) {
            // The label content is a shared composable object, so it needs no remember group.
            val selectContent = DisplayComposables.selectButtonContent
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
            // The confirm callback also depends on onDone and on profile. Any change among these
            // eighteen inputs builds a new ProfileConfirmAction, so it never writes with an old
            // profile or state.
            composerImpl.c0(-1224400529)
            val done = onDone
            val doneChanged = composerImpl.f(done)
            val currentProfile = profile
            // profile is compared with h() rather than f(), while the state holders and onDone use
            // f(). enabled uses g(), the Boolean comparison.
            val actionChanged = doneChanged or composerImpl.h(currentProfile) or composerImpl.f(second) or
                composerImpl.f(first) or composerImpl.f(third) or composerImpl.f(fourth) or
                composerImpl.g(isEnabled) or composerImpl.f(fifth) or composerImpl.f(sixth) or
                composerImpl.f(seventh) or composerImpl.f(eighth) or composerImpl.f(ninth) or
                composerImpl.f(tenth) or composerImpl.f(eleventh) or composerImpl.f(twelfth) or
                composerImpl.f(fourteenth) or composerImpl.f(fifteenth) or composerImpl.f(thirteenth) or
                composerImpl.f(sixteenth)
            var actionCallback = composerImpl.P()
            if (actionChanged || actionCallback === empty) {
                // The argument order here differs from the order in the change check. It must
                // follow the ProfileConfirmAction constructor, not the check above.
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
                composerImpl.n0(actionCallback)
            }
            val onConfirm = actionCallback as () -> Unit
            composerImpl.p(false)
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
            Spacer(modifier.height(20.dp))
            } }
        }
        return Unit
    }
}
