/*
 * Supplies the item content for one display profile. Each call either stops after V() or builds
 * two callbacks and passes them with displayProfile to SdrProfileCards.DisplayProfileCard. The
 * onSelect callback, an L0_2, is rebuilt when selection or index reports a change. The
 * onWidthChange callback, a b1_2, is built only when P() returns the marker.
 */
package app.ui.sdr

import J.L0_2

import L.b1_2

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinDisplayProfileDto

import v0.H_2
import v0.Y_2

class DisplayProfileItem(
    @JvmField val displayProfile: MelneLinDisplayProfileDto,
    @JvmField val selection: Y_2,
    @JvmField val index: Int,
    @JvmField val pending: Y_2,
    @JvmField val width: Y_2
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        c: Any?,
        composer: Any?,
        composeToken: Any?
    ) {
        val composerBase = composer as v0.m_2
        val flags = (composeToken as Number).toInt()
        // Worked example: flags 16 gives 16 and 0x11 = 16, so only V() runs if E() is true; flags
        // 17 or 0 never take this branch.
        if ((flags and 0x11) == 16 && (composerBase as H_2).E()) {
            composerBase.V()
        } else {
            val composerImpl = composerBase as H_2
            composerImpl.c0(-1746271574)
            val selection = this.selection
            val selectionChanged = composerImpl.f(selection)
            val index = this.index
            // `or` makes d(index) run even when f(selection) already returned true.
            val z1 = selectionChanged or composerImpl.d(index)
            var selectAction = composerImpl.P()
            val emptyMarker = v0.l_2.a
            if (z1 || selectAction === emptyMarker) {
                selectAction = L0_2(index, selection, pending)
                composerImpl.n0(selectAction)
            }
            val onSelect = selectAction as Function1<Any?, Any?>
            composerImpl.p(false)
            composerImpl.c0(5004770)
            // Unlike the block above, no change check is made on width, so only the marker result
            // from P() leads to a new b1_2.
            var widthAction = composerImpl.P()
            if (widthAction === emptyMarker) {
                widthAction = b1_2(width, 28)
                composerImpl.n0(widthAction)
            }
            val onWidthChange = widthAction as Function1<Any?, Any?>
            composerImpl.p(false)
            val changedFlags = MelneLinDisplayProfileDto.`$stable` or 0x180
            SdrProfileCards.DisplayProfileCard(displayProfile, onSelect, onWidthChange, composerImpl, changedFlags)
        }
    }
}
