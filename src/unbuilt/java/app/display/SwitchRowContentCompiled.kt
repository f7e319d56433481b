// Cut from app/display/SwitchRowContent.kt (built: case 0, the display injection editor's switch
// row): case 0's compiled-form body (layout nodes on ComposerImpl, the weight check, the Switch under
// an obfuscated name), which the built case draws with Row, Column and Switch (a second copy of
// built code), and the other case, which hands checked and the colours to a Material3 internal
// (T2_2.a.b, not reachable from app code; the built else draws nothing): stays out.
package app.display

import common.StateLambda

import O.B0_2
import O.k0_2
import O.v0_2

import l0.M2_2
import l0.R3_2
import l0.S3_2
import l0.T2_2
import l0.g3
import l0.o3_2
import l0.t3_2

import v0.X0_2
import v0.Y_2

/**
 * caseIndex selects one of two behaviours. checkedState is typed Any because case 0 casts it to
 * Y_2 and the other case casts it to M2_2, so passing the wrong kind for a given caseIndex fails
 * with a ClassCastException at run time.
 */
class SwitchRowContent(
    @JvmField val caseIndex: Int,
    @JvmField val checkedState: Any,
    @JvmField val checked: Boolean,
) : Function3<Any, Any, Any, Any> {
    /**
     * Every path returns Unit. p1 is read only by the non-zero case, and case 0 uses only the
     * composer and the changed mask.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Any caseIndex other than 0 goes to the else branch, negative values included.
        when (caseIndex) {
            0 -> {
                val composer = p2 as v0.m_2
                // p3 must be a Number. A Long would be narrowed by toInt.
                val changed = (p3 as Number).toInt()
                // When no parameter changed and the composer may skip, the previous row is kept as
                // it was.
                if ((changed and 0x11) == 16 && (composer as v0.H_2).E()) {
                    composer.V()
                } else {
                    val rowModifier = B0_2.a
                    val verticalAlignment = L0.c_2.B
                    // Flag 54 marks the arrangement and alignment as static, so the policy is not
                    // recomputed because of them.
                    val rowPolicy = v0_2.a(O.l_2.g, verticalAlignment, composer, 54)
                    // composer was already cast to v0.H_2 in the skip check; this names that cast
                    // for the rest of the branch.
                    val composerImpl = composer as v0.H_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedRowModifier = L0.a_2.d(rowModifier, composer)
                    val constructor = k1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = k1.g_2.f
                    X0_2.c(setMeasurePolicy, rowPolicy, composer)
                    val setLocalMap = k1.g_2.e
                    X0_2.c(setLocalMap, localMap, composer)
                    val setCompositeKeyHash = k1.g_2.g
                    X0_2.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnSet = k1.g_2.h
                    X0_2.b(composer, applyOnSet)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, materializedRowModifier, composer)
                    // This guard reproduces the standard weight check. A constant of 1.0 always
                    // passes it, and any new weight must stay above zero.
                    if (!(1.0f > 0.0)) {
                        P.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is capped at Float.MAX_VALUE, and fill is true, so the text
                    // column takes all width the switch leaves free.
                    val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
                    // Passes O.l_2.c and mask 0 where the row passes O.l_2.g and 54.
                    val columnPolicy = O.v_2.a(O.l_2.c, L0.c_2.D, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.l()
                    val columnModifier = L0.a_2.d(weightModifier, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setMeasurePolicy, columnPolicy, composer)
                    X0_2.c(setLocalMap, columnLocalMap, composer)
                    Y6.c_2.y(columnKeyHash, composer, setCompositeKeyHash, composer, applyOnSet)
                    X0_2.c(setModifier, columnModifier, composer)
                    // The 262142 mask defaults every parameter except the text, including the
                    // style, which comes from the ambient one.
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
                    // checked is copied once, so the status text and the switch read the same
                    // value on this pass.
                    val isChecked = checked
                    val statusText: String
                    if (isChecked) {
                        // Each branch opens a group with its own key. This keeps the slot layout
                        // separate when checked flips between compositions.
                        composerImpl.c0(-136623823)
                        statusText = n2.a_2.p(composer, 2131886745)
                    } else {
                        composerImpl.c0(-136622245)
                        statusText = n2.a_2.p(composer, 2131886713)
                    }
                    // A single p(false) closes whichever of the two keyed groups was opened.
                    composerImpl.p(false)
                    // The status text uses the smaller style l from the current text-style local,
                    // below the title.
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
                        (composerImpl.j(S3_2.a) as R3_2).l,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // This closes the text column before the switch is added, so the switch sits
                    // beside the column rather than inside it.
                    composerImpl.p(true)
                    // Cast only on this branch. When checked is false, the state's value must also
                    // be a Boolean. For example, with checked false and the state holding true,
                    // the switch shows on and stays enabled; with checked true, it shows on and is
                    // disabled whatever the state holds.
                    val state = checkedState as Y_2
                    // While checked is true, the switch always shows on and the value stored in
                    // the state is ignored.
                    val switchChecked = if (isChecked) true else state.getValue() as Boolean
                    // This group wraps only the remembered callback and uses a fixed key, so its
                    // slot sits in the same place whichever status branch ran above.
                    composerImpl.c0(5004770)
                    // The callback is rebuilt only when a different state instance is passed.
                    // Otherwise the remembered one keeps its identity.
                    val stateChanged = composerImpl.f(state)
                    // The value read here is compared with v0.l_2.a below. A match, or a changed
                    // state, leads to a new callback being built.
                    var checkedCallback = composerImpl.P()
                    if (stateChanged || checkedCallback === v0.l_2.a) {
                        // The new callback gets the state and the literal 12. It is stored back
                        // through n0 so that a later pass can read it instead of building another.
                        checkedCallback = StateLambda(state, 12)
                        composerImpl.n0(checkedCallback)
                    }
                    val onCheckedChange = checkedCallback as (Boolean) -> Unit
                    composerImpl.p(false)
                    // The switch is locked on while checked is set
                    o3_2.a(switchChecked, onCheckedChange, null, null, !isChecked, null, null, composer, 0, 108)
                    // Closes the outer row once the text column and the switch have both been
                    // added to it.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Only this case reads p1, so a caller of case 0 may pass anything as p1.
                val scope = p1 as g3
                val composer = p2 as v0.m_2
                // Only bits 0xe of the mask are forwarded. For example, 0x16 becomes 0x6 |
                // 0x6000000 = 0x6000006.
                val changed = (p3 as Number).toInt()
                // This branch never skips and always forwards scope, checked and the colors to the
                // library component.
                T2_2.a.b(
                    scope,
                    null,
                    checked,
                    checkedState as M2_2,
                    null,
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    (changed and 0xe) or 0x6000000,
                )
                return Unit
            }
        }
    }
}
