/*
 * Emits a vehicle profile card from one class, where caseIndex picks the role. caseIndex 0 builds
 * the card body, and any other caseIndex wraps a caseIndex 0 copy with F0.j.e and passes it to
 * l0.r_2.g. The body is a column holding a header row (title, a subtitle chosen by
 * vehicleProfile.enabled, and a switch), an optional status line from currentProfile, the rows
 * from SdrProfileCards.VehicleInfoRows, and a button row calling onClick. Switch changes go to a
 * ProfileCallback built from onToggle and vehicleProfile. Nodes and groups are opened and closed
 * on the same composer in nesting order.
 */
package app.ui.sdr

import O.B0_2
import O.k0_2
import O.v0_2
import O.x0_2

import callbacks.ProfileCallback

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

import l0.R3_2
import l0.S3_2
import l0.o3_2
import l0.t3_2

import v0.H_2
import v0.U0_2
import v0.X0_2
import v0.m0_2

class VehicleProfileSection(
    @JvmField val currentProfile: MelneLinCurrentDto?,
    @JvmField val vehicleProfile: MelneLinVehicleProfileDto,
    @JvmField val onToggle: (MelneLinVehicleProfileDto) -> Unit,
    @JvmField val onClick: () -> Unit,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ) {

        // caseIndex never changes after construction, and the else branch always builds its inner
        // copy with 0.
        when (caseIndex) {

            // ---- Card content ----------------------------------------------

            0 -> {
                val composerBase = composer as v0.m_2
                // composer must be a v0.m_2 and changed a Number, or these casts throw.
                val flags = (changed as Number).toInt()

                // With bit 0x10 set, bit 0x01 clear and E() true, only V() runs. For example,
                // flags 16 or 18 can skip, while flags 17 always renders.
                if ((flags and 0x11) == 16 && (composerBase as H_2).E()) {
                    composerBase.V()
                } else {
                    val modifier = L0.p_2.a
                    val card = O.e_2.t(modifier, 16f)
                    val startAlignment = L0.c_2.D
                    val arrangement = O.v_2.a(O.l_2.g(10f), startAlignment, composerBase, 6)
                    val composerImpl = composerBase as H_2

                    // Outer column node
                    val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val columnLocals: m0_2 = composerImpl.l()
                    val columnModifier = L0.a_2.d(card, composerBase)
                    val factory = k1.g_2.b
                    // Node setup follows a fixed order. The key hash from T and the locals from
                    // l() are read before g0(), then k(factory) is called when S is true or q0()
                    // otherwise, and the setters follow only after that. The header row, text
                    // column and button row repeat this, using Y6.c_2.y for the key hash and
                    // applyNode step.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    val setPolicy = k1.g_2.f
                    X0_2.c(setPolicy, arrangement, composerBase)
                    val setLocals = k1.g_2.e
                    X0_2.c(setLocals, columnLocals, composerBase)
                    val setKeyHash = k1.g_2.g
                    X0_2.a(composerBase, columnKeyHash, setKeyHash)
                    val applyNode = k1.g_2.h
                    X0_2.b(composerBase, applyNode)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, columnModifier, composerBase)

                    // Header row node
                    val arrangement2: x0_2 = v0_2.a(O.l_2.a, L0.c_2.B, composerBase, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals: m0_2 = composerImpl.l()
                    val modifier2 = L0.a_2.d(modifier, composerBase)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setPolicy, arrangement2, composerBase)
                    X0_2.c(setLocals, rowLocals, composerBase)
                    Y6.c_2.y(rowKeyHash, composerBase, setKeyHash, composerBase, applyNode)
                    X0_2.c(setModifier, modifier2, composerBase)

                    // Weighted text column node
                    if (!(1.0f > 0.0)) {
                        P.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
                    val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composerBase, 0)
                    val textKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val textLocals: m0_2 = composerImpl.l()
                    val textModifier = L0.a_2.d(weightModifier, composerBase)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setPolicy, textColumnPolicy, composerBase)
                    X0_2.c(setLocals, textLocals, composerBase)
                    Y6.c_2.y(textKeyHash, composerBase, setKeyHash, composerBase, applyNode)
                    X0_2.c(setModifier, textModifier, composerBase)

                    val title = n2.a_2.p(composerBase, 2131886835)
                    // themeTokens is read twice through composerImpl.j: field h of the R3_2 goes
                    // to the title's t3_2.b call and field k to the subtitle's.
                    val themeTokens: U0_2 = S3_2.a
                    t3_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.j(themeTokens) as R3_2).h, composerBase, 0, 0, 131070
                    )

                    val vehicleProfile = this.vehicleProfile
                    val subtitle: String
                    // Each branch opens its own c0 key around its string read and closes it with
                    // p(false), so the two cases stay separate groups.
                    if (vehicleProfile.enabled) {
                        composerImpl.c0(-981364507)
                        subtitle = n2.a_2.p(composerBase, 2131886179)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-981240538)
                        subtitle = n2.a_2.p(composerBase, 2131886756)
                        composerImpl.p(false)
                    }
                    t3_2.b(
                        subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.j(themeTokens) as R3_2).k, composerBase, 0, 0, 131070
                    )
                    // This p(true) closes the text column; the one after the switch closes the
                    // header row.
                    composerImpl.p(true)

                    val enabled = vehicleProfile.enabled
                    composerImpl.c0(-1633490746)
                    val onToggle = this.onToggle
                    // `or` evaluates both change checks every time. A new ProfileCallback with 2
                    // is built and stored with n0 when either check reports true or P() returns
                    // v0.l_2.a; otherwise the object from P() is used.
                    val handleToggle = composerImpl.f(onToggle) or composerImpl.h(vehicleProfile)
                    var itValue = composerImpl.P()
                    if (handleToggle || itValue === v0.l_2.a) {
                        itValue = ProfileCallback(onToggle, 2, vehicleProfile)
                        composerImpl.n0(itValue)
                    }
                    val onCheckedChange = itValue as (Boolean) -> Unit
                    composerImpl.p(false)
                    // The switch shows vehicleProfile.enabled and reports changes to that
                    // ProfileCallback.
                    o3_2.a(enabled, onCheckedChange, null, null, false, null, null, composerBase, 0, 124)
                    composerImpl.p(true)

                    // This group wraps the optional status line and is closed by the p(false)
                    // after the null check, whether or not currentProfile is null.
                    composerImpl.c0(-1797236511)
                    val previousRuntime = currentProfile
                    if (previousRuntime != null) {
                        l0.r_2.h(null, 0.0f, 0L, composerBase, 0, 7)
                        val status: String
                        // Worked case: when patchApplied is true and patchCount is 3, resource
                        // 2131886850 is formatted with 3, and that text is inserted into resource
                        // 2131886719. When patchApplied is false, the plain string 2131886692 is
                        // inserted instead.
                        if (previousRuntime.patchApplied) {
                            composerImpl.c0(-623091167)
                            status = n2.a_2.o(2131886850, arrayOf<Any?>(previousRuntime.patchCount), composerBase)
                        } else {
                            composerImpl.c0(-623089243)
                            status = n2.a_2.p(composerBase, 2131886692)
                        }
                        // One p(false) closes whichever branch group was opened above.
                        composerImpl.p(false)
                        t3_2.b(
                            n2.a_2.o(2131886719, arrayOf<Any?>(status), composerBase), null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composerBase, 0, 0, 262142
                        )
                    }
                    composerImpl.p(false)
                    // VehicleInfoRows receives only vehicleProfile.info and is emitted whether or
                    // not currentProfile is null.
                    SdrProfileCards.VehicleInfoRows(vehicleProfile.info, composerBase, 0)

                    // Button row node
                    val arrangement3: x0_2 = v0_2.a(O.l_2.g(8f), L0.c_2.A, composerBase, 6)
                    val buttonKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val buttonLocals: m0_2 = composerImpl.l()
                    val modifier4 = L0.a_2.d(modifier, composerBase)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setPolicy, arrangement3, composerBase)
                    X0_2.c(setLocals, buttonLocals, composerBase)
                    Y6.c_2.y(buttonKeyHash, composerBase, setKeyHash, composerBase, applyNode)
                    X0_2.c(setModifier, modifier4, composerBase)
                    val buttonContent = SdrProfileSingletons.vehicleButtonContent
                    // onClick is passed straight through with no change check, unlike the switch
                    // callback.
                    l0.r_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        buttonContent,
                        composerBase,
                        805306368,
                        510
                    )
                    // The first p(true) closes the button row and the second closes the outer
                    // column, in reverse order of opening.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            // ---- List item hosting the card --------------------------------

            else -> {
                val composerBase = composer as v0.m_2
                val flags = (changed as Number).toInt()

                if ((flags and 0x11) == 16 && (composerBase as H_2).E()) {
                    composerBase.V()
                } else {
                    val modifier = B0_2.a
                    // The list item wraps a caseIndex 0 copy under key 1828629334 and passes it
                    // with B0_2.a to l0.r_2.g.
                    val composableLambda = F0.j.e(
                        1828629334,
                        VehicleProfileSection(currentProfile, vehicleProfile, onToggle, onClick, 0),
                        composerBase
                    )

                    l0.r_2.g(
                        modifier, null, null, null,
                        composableLambda,
                        composerBase, 24582, 14
                    )
                }
            }
        }
    }
}
