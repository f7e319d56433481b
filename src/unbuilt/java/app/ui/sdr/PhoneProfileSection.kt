/*
 * Emits the phone-profile part of a vehicle profile view from one class, where caseIndex picks the
 * role. Any caseIndex but 0 builds a caseIndex 0 copy with the same fields, wraps it with F0.j.e
 * and hands it to l0.r_2.g. caseIndex 0 lays out a column with two resource texts and profile
 * chips. When phoneProfile is non-null it adds a row with the phone's name or id,
 * saved.info.btMacMasked or a fallback string, and a switch. Switch changes go to ToggleHandler,
 * which turns them into a new MelneLinVehicleProfileDto for onToggle.
 */
package app.ui.sdr

import O.B0_2
import O.k0_2
import O.v0_2
import O.x0_2

import chips.ProfileChipsContent

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

import l0.R3_2
import l0.S3_2
import l0.o3_2
import l0.t3_2

import v0.H_2
import v0.X0_2
import v0.Y_2
import v0.m0_2

/**
 * Phone profile card content and the list item that hosts it.
 */
class PhoneProfileSection(
    @JvmField val phoneProfile: MelneLinPhoneProfileDto?,
    @JvmField val expandedState: Y_2,
    @JvmField val vehicleProfile: MelneLinVehicleProfileDto,
    @JvmField val onToggle: (MelneLinVehicleProfileDto) -> Unit,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        c: Any?,
        composer: Any?,
        changed: Any?
    ) {

        // caseIndex is fixed at construction, and the list item creates its inner copy with 0, so
        // the caseIndex 0 code runs inside the list item's content.
        when (caseIndex) {
            0 -> {
                val composerBase = composer as v0.m_2
                val flags = (changed as Number).toInt()

                // When bit 0x10 is set, bit 0x01 is clear and E() is true, only V() runs. For
                // example, flags 16 gives 16 and can skip, while flags 17 gives 17 and always
                // renders.
                if ((flags and 0x11) == 16 && (composerBase as H_2).E()) {
                    composerBase.V()
                } else {
                    val baseModifier = L0.p_2.a
                    val modifier = O.e_2.t(baseModifier, 16f)
                    val spacing = 8f
                    val startAlignment = L0.c_2.D
                    val arrangement = O.v_2.a(O.l_2.g(spacing), startAlignment, composerBase, 6)
                    val clip = composerBase as H_2

                    // Outer column node
                    val columnKeyHash = java.lang.Long.hashCode(clip.T)
                    val parent: m0_2 = clip.l()
                    val modifier1 = L0.a_2.d(modifier, composerBase)
                    val factory = k1.g_2.b
                    // Every node here follows the same order. The key hash from T and the locals
                    // from l() are read first, then g0() is called, then k(factory) when S is true
                    // or q0() otherwise, and the policy, locals, key hash, node hook and modifier
                    // are applied only after that. The row and text column below repeat this.
                    clip.g0()
                    if (clip.S) {
                        clip.k(factory)
                    } else {
                        clip.q0()
                    }
                    val setPolicy = k1.g_2.f
                    X0_2.c(setPolicy, arrangement, composerBase)
                    val setLocals = k1.g_2.e
                    X0_2.c(setLocals, parent, composerBase)
                    val setKeyHash = k1.g_2.g
                    X0_2.a(composerBase, columnKeyHash, setKeyHash)
                    val applyNode = k1.g_2.h
                    X0_2.b(composerBase, applyNode)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, modifier1, composerBase)

                    // Both header texts come from string resources. The first also passes field h
                    // of the R3_2 read through clip.j(S3_2.a), and the second passes null in that
                    // slot.
                    t3_2.b(
                        n2.a_2.p(composerBase, 2131886383), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (clip.j(S3_2.a) as R3_2).h, composerBase, 0, 0, 131070
                    )
                    t3_2.b(
                        n2.a_2.p(composerBase, 2131886384), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composerBase, 0, 0, 262142
                    )
                    val horizontalArrangement = O.l_2.g(spacing)
                    val verticalArrangement = O.l_2.g(spacing)
                    val state = vehicleProfile
                    val expandedState = this.expandedState
                    // ProfileChipsContent receives expandedState and the vehicle profile, and
                    // F0.j.e wraps it under the fixed key 1864402948 on every call.
                    O.e_2.a(
                        null,
                        horizontalArrangement,
                        verticalArrangement,
                        null,
                        0, 0,
                        F0.j.e(1864402948, ProfileChipsContent(expandedState, state), composerBase),
                        composerBase,
                        1573296,
                        57
                    )
                    // This group opens before the null check and closes at the matching p(false)
                    // after it, so the group is emitted whether or not a phone profile exists.
                    clip.c0(178484331)
                    val saved = phoneProfile
                    if (saved != null) {
                        l0.r_2.h(null, 0.0f, 0L, composerBase, 0, 7)

                        // Phone row node
                        val rowPolicy: x0_2 = v0_2.a(O.l_2.a, L0.c_2.B, composerBase, 48)
                        val rowKeyHash = java.lang.Long.hashCode(clip.T)
                        val rowLocals: m0_2 = clip.l()
                        val rowModifier = L0.a_2.d(baseModifier, composerBase)
                        clip.g0()
                        if (clip.S) {
                            clip.k(factory)
                        } else {
                            clip.q0()
                        }
                        X0_2.c(setPolicy, rowPolicy, composerBase)
                        X0_2.c(setLocals, rowLocals, composerBase)
                        // Y6.c_2.y receives the same key hash, setKeyHash and applyNode that the
                        // outer column passed separately to X0_2.a and X0_2.b.
                        Y6.c_2.y(rowKeyHash, composerBase, setKeyHash, composerBase, applyNode)
                        X0_2.c(setModifier, rowModifier, composerBase)

                        // Weighted text column node
                        if (!(1.0f > 0.0)) {
                            P.a_2.a("invalid weight; must be greater than zero")
                        }
                        val profileWeight = Y7.k.q(1.0f, Float.MAX_VALUE)
                        val weightModifier = k0_2(profileWeight, true)
                        val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composerBase, 0)
                        val textKeyHash = java.lang.Long.hashCode(clip.T)
                        val clearTokens: m0_2 = clip.l()
                        val textModifier = L0.a_2.d(weightModifier, composerBase)
                        clip.g0()
                        if (clip.S) {
                            clip.k(factory)
                        } else {
                            clip.q0()
                        }
                        X0_2.c(setPolicy, textColumnPolicy, composerBase)
                        X0_2.c(setLocals, clearTokens, composerBase)
                        Y6.c_2.y(textKeyHash, composerBase, setKeyHash, composerBase, applyNode)
                        X0_2.c(setModifier, textModifier, composerBase)

                        val phoneName = saved.name
                        // Shows saved.id instead of the name whenever Y7.j.t0 returns true for the
                        // name.
                        t3_2.b(
                            if (Y7.j.t0(phoneName)) saved.id else phoneName, null, 0L, 0L, null, z1.o_2.w, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composerBase, 1572864, 0, 262078
                        )
                        var displayId = saved.info.btMacMasked
                        // The fallback string is read inside its own c0/p(false) group, which is
                        // opened even when btMacMasked is non-null.
                        clip.c0(-1077738934)
                        if (displayId == null) {
                            displayId = n2.a_2.p(composerBase, 2131886200)
                        }
                        clip.p(false)
                        t3_2.b(
                            displayId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerBase, 0, 0, 262142
                        )
                        // This p(true) closes the text column; the one after the switch closes the
                        // row.
                        clip.p(true)

                        val isEnabled = saved.enabled
                        clip.c0(-1746271574)
                        val onToggle = this.onToggle
                        // `or` rather than `||` calls f and both h checks every time, so none is
                        // skipped when an earlier one is true. A new ToggleHandler with caseIndex
                        // 0 is built and stored with n0 when any check is true or P() returns the
                        // marker; otherwise the object from P() is used as it is.
                        val onProfileUpdated = clip.f(onToggle) or clip.h(state) or clip.h(saved)
                        var currentSelection = clip.P()
                        val emptyMarker = v0.l_2.a
                        if (onProfileUpdated || currentSelection === emptyMarker) {
                            currentSelection = ToggleHandler(onToggle, state, saved, 0)
                            clip.n0(currentSelection)
                        }
                        val onCheckedChange = currentSelection as (Boolean) -> Unit
                        clip.p(false)
                        // The switch shows saved.enabled, and ToggleHandler turns each change into
                        // a copied phone profile merged back into the vehicle profile before
                        // calling onToggle.
                        o3_2.a(isEnabled, onCheckedChange, null, null, false, null, null, composerBase, 0, 124)
                        clip.p(true)

                        clip.c0(178509636)
                        // An empty displays list adds a message and a button. The surrounding
                        // group is opened either way and is closed by the p(false) after this
                        // block.
                        if (saved.displays.isEmpty()) {
                            t3_2.b(
                                n2.a_2.p(composerBase, 2131886390), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerBase, 0, 0, 262142
                            )
                            clip.c0(-1746271574)
                            val isChecked = clip.f(onToggle) or clip.h(state) or clip.h(saved)
                            var buttonAction = clip.P()
                            // isChecked holds the same three change checks as onProfileUpdated and
                            // decides when F0.b_2 with 8 is rebuilt.
                            if (isChecked || buttonAction === emptyMarker) {
                                buttonAction = F0.b_2(onToggle, state, saved, 8)
                                clip.n0(buttonAction)
                            }
                            val onButtonClick = buttonAction as () -> Unit
                            clip.p(false)
                            l0.r_2.b(
                                onButtonClick, null, false, null, null, null, null, null, null,
                                SdrProfileSingletons.phoneButtonContent, composerBase, 805306368, 510
                            )
                        }
                        clip.p(false)
                    }
                    // Closes the group from c0(178484331); the p(true) then closes the outer
                    // column opened at the start.
                    clip.p(false)
                    clip.p(true)
                }
            }
            else -> {
                val composerBase = composer as v0.m_2
                val flags = (changed as Number).toInt()

                if ((flags and 0x11) == 16 && (composerBase as H_2).E()) {
                    composerBase.V()
                } else {
                    val modifier = B0_2.a
                    // The list item passes B0_2.a and a caseIndex 0 copy, wrapped by F0.j.e under
                    // key -1334728193, to l0.r_2.g.
                    l0.r_2.g(
                        modifier, null, null, null,
                        F0.j.e(
                            -1334728193,
                            PhoneProfileSection(phoneProfile, expandedState, vehicleProfile, onToggle, 0),
                            composerBase
                        ),
                        composerBase,
                        24582, 14
                    )
                }
            }
        }
    }
}
