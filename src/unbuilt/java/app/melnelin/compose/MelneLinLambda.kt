/*
 * Dispatches one three-argument call to one of eleven bodies chosen by kind: branches 0 through 9
 * and an else branch for every other value. Each body casts receiver, composerArg and changedArg
 * to the types it expects, and casts captured0 to its own type, so a kind paired with a captured
 * value of the wrong type fails with ClassCastException at that cast. Most bodies read fields of
 * the captured object, or localized strings looked up by resource id, and pass them to text, chip,
 * icon or layout calls on the composer. Branch 5 builds and returns a scaled, faded copy of the
 * receiver modifier; every other branch returns z_2.a.
 */
package app.melnelin.compose

import H.B0_2
import H.b0_2
import H.r0_2
import H.v0_2
import H.z0_2

import L0.s_2

import O.V_2
import O.u_2
import O.x_2
import O.y0_2
import O.y_2

import S0.C_2
import S0.v_2

import android.app.RemoteAction
import android.graphics.drawable.Drawable

import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.derivedHeightMargin
import com.github.braravex.aaproxycompanion.service.apis.models.derivedWidthMargin

import l0.R3_2
import l0.S3_2
import l0.r_2
import l0.t3_2

import m0.u0

import app.ui.sdr.CoroutineUtils

import v0.H_2
import v0.X0_2
import v0.i0
import v0.m0_2
import v0.m_2

import app.melnelin.compose.l_2
import w6.z_2

/**
 * Several composable lambda bodies merged into one class; [kind] selects the body
 * and [captured0] holds the value it captured.
 */
class MelneLinLambda(
    @JvmField val kind: Int,
    @JvmField val captured0: Any?,
) : J6.o_2 {
    /**
     * changedArg is read as a Number, so any boxed numeric type is accepted and anything else
     * throws. A kind outside 0 to 9, including a negative one, falls to the else branch, which
     * expects a ReleaseInfo.
     */
    override fun b(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val packed = (receiver as v_2).a
                val composer = composerArg as m_2
                var changed = (changedArg as Number).toInt()
                // When both bits of mask 6 are clear, they are filled from impl.e(packed): 4 if it
                // returns true, 2 otherwise. After this step, at most one of those two bits is
                // newly set.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).e(packed)) 4 else 2
                }
                // skip is false only when changed masked by 0x13 is exactly 18, meaning bit 0 is
                // clear and bits 1 and 4 are set. For example, with bit 4 set and the step above
                // choosing 2, the mask gives 18 and skip is false; if it chooses 4, the mask gives
                // 16 and skip is true.
                val skip = (changed and 0x13) != 18
                val force = changed and 1
                val impl = composer as H_2
                if (impl.S(force, skip)) {
                    // Shifting left by 3 and masking with 0x70 passes the caller's bits 1 to 3 on
                    // as bits 4 to 6. For example, changed 0x14 becomes 0xA0, and 0xA0 and 0x70
                    // gives 0x20.
                    l_2.b((captured0 as Y.d_2).c, packed, composer, (changed shl 3) and 0x70)
                } else {
                    impl.V()
                }
                return z_2.a
            }

            1 -> {
                (receiver as v_2).a
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                // skip is false only when changed masked by 0x11 is 16, meaning bit 4 is set and
                // bit 0 is clear. A changed of 0 or 0x11 gives true.
                val skip = (changed and 0x11) != 16
                val force = changed and 1
                val impl = composer as H_2
                if (impl.S(force, skip)) {
                    // Passes the captured Drawable itself; branch 2 passes the icon of a captured
                    // RemoteAction to q.a.b instead.
                    q.a.a(captured0 as Drawable, composer, 48)
                } else {
                    impl.V()
                }
                return z_2.a
            }

            2 -> {
                (receiver as v_2).a
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                val skip = (changed and 0x11) != 16
                val force = changed and 1
                val impl = composer as H_2
                if (impl.S(force, skip)) {
                    q.a.b((captured0 as RemoteAction).icon, composer, 48)
                } else {
                    impl.V()
                }
                return z_2.a
            }

            3 -> {
                receiver as y0_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                // The body is bypassed to V only when the 0x11 mask equals 16 and impl.E() also
                // returns true. With changed 0, the body always runs.
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    val impl: H_2
                    val label: String
                    // Only a c value of exactly 12 selects the first resource string; any other
                    // value selects the second.
                    if ((captured0 as e5.a_2).c == 12) {
                        impl = composer as H_2
                        // Each arm passes its own integer to c0, and both arms reach the shared
                        // p(false) below, so one c0 is paired with one p on either path.
                        impl.c0(-727688242)
                        label = n2.a_2.p(impl, 2131886826)
                    } else {
                        impl = composer as H_2
                        impl.c0(-727686649)
                        label = n2.a_2.p(impl, 2131886714)
                    }
                    impl.p(false)
                    // 262142 is 0x3FFFE, with bits 1 to 17 set. The calls that pass a non-null
                    // seventeenth argument use 131070 (0x1FFFE) instead, which clears bit 17.
                    t3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                }
                return z_2.a
            }

            4 -> {
                receiver as u0
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                val skip = (changed and 0x11) != 16
                val force = changed and 1
                val impl = composer as H_2
                if (impl.S(force, skip)) {
                    // The unchecked cast checks only that captured0 is a J6.n_2, not its type
                    // arguments. A function expecting other argument types fails only inside
                    // invoke.
                    @Suppress("UNCHECKED_CAST")
                    (captured0 as J6.n_2<m_2, Int, Any?>).invoke(composer, 0)
                } else {
                    impl.V()
                }
                return z_2.a
            }

            5 -> {
                val modifier = receiver as s_2
                val composer = composerArg as m_2
                (changedArg as Number).toInt()
                val impl = composer as H_2
                // This c0 is balanced by the p(false) just before the return, so the whole body
                // sits between one c0 and one p.
                impl.c0(-1498516085)
                // Two specs are read through r_2.x: the FastSpatial one drives the scale animation
                // and the FastEffects one drives the alpha animation.
                val spatialSpec: b0_2 = r_2.x(o0.z_2.FastSpatial, impl)
                val effectsSpec: b0_2 = r_2.x(o0.z_2.FastEffects, impl)
                val converter: B0_2 = H.e_2.j
                val transition = captured0 as v0_2
                val current = transition.c() as Boolean
                impl.c0(-1553362193)
                // A true state maps to scale 1.0 and a false state to 0.8; the target state below
                // uses the same mapping.
                val currentScale = if (current) 1.0f else 0.8f
                impl.p(false)
                val targetState: i0 = transition.d
                val target = targetState.value as Boolean
                impl.c0(-1553362193)
                val targetScale = if (target) 1.0f else 0.8f
                impl.p(false)
                transition.f()
                impl.c0(386845748)
                impl.p(false)
                // The transition, both floats and the spatial spec go to z0_2.c. For example, a
                // transition whose current state is false and target is true passes 0.8 and 1.0.
                val scale: r0_2 = z0_2.c(transition, currentScale, targetScale, spatialSpec, converter, impl, 196608)
                val currentVisible = transition.c() as Boolean
                impl.c0(2073045083)
                val currentAlpha = if (currentVisible) 1.0f else 0.0f
                impl.p(false)
                val targetVisible = targetState.value as Boolean
                impl.c0(2073045083)
                // The test is written negated, but the mapping matches the current alpha: true
                // gives 1.0 and false gives 0.0.
                val targetAlpha = if (!targetVisible) 0.0f else 1.0f
                impl.p(false)
                transition.f()
                impl.c0(-281714272)
                impl.p(false)
                val alpha: r0_2 = z0_2.c(transition, currentAlpha, targetAlpha, effectsSpec, converter, impl, 196608)
                // The same animated scale value fills both the second and third arguments, and the
                // alpha value fills the fourth. Each value is read at the moment this body runs.
                val result = C_2.u(modifier, (scale.y.value as Number).toFloat(),
                    (scale.y.value as Number).toFloat(), (alpha.y.value as Number).toFloat(), 0.0f,
                    null, 131064)
                // Closes the c0 opened at the top of this branch, then returns the modifier
                // instead of z_2.a.
                impl.p(false)
                return result
            }

            6 -> {
                receiver as y_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    // The node sequence starts here. g0 is called first, then k(factory) when
                    // impl.S is true or q0 otherwise. Next, the measure policy, locals, keyHash
                    // and materialized modifier go through X0_2 in this fixed order. The closing
                    // p(true) after the texts ends the node, and branch 8 repeats the same
                    // sequence.
                    val padded = O.e_2.t(L0.p_2.a, 16)
                    val measurePolicy: x_2 = O.v_2.a(O.l_2.g(6), L0.c_2.D, composer, 6)
                    val impl = composer as H_2
                    // keyHash is taken from impl.T before g0 is called.
                    val keyHash = impl.T.hashCode()
                    val locals: m0_2 = impl.l()
                    val materialized: s_2 = L0.a_2.d(padded, composer)
                    val factory: k1.f_2 = k1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    X0_2.c(k1.g_2.f, measurePolicy, composer)
                    X0_2.c(k1.g_2.e, locals, composer)
                    X0_2.a(composer, keyHash, k1.g_2.g)
                    X0_2.b(composer, k1.g_2.h)
                    X0_2.c(k1.g_2.d, materialized, composer)
                    // The heading uses field h of the object read by impl.j(S3_2.a); branch 8 uses
                    // field g of that object for release names.
                    t3_2.b(n2.a_2.p(composer, 2131886734), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (impl.j(S3_2.a) as R3_2).h, composer, 0, 0, 131070)
                    val profile = captured0 as MelneLinVideoConfigProfileDto
                    // Formats a resource string with codecResolution as its only argument.
                    t3_2.b(n2.a_2.o(2131886748, arrayOf<Any?>(profile.codecResolution), composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    val videoCodecType = profile.videoCodecType
                    impl.c0(-1129745346)
                    // A null videoCodecType falls back to a localized string. The c0 and p around
                    // this step run whether or not the fallback is used.
                    val codecType = videoCodecType ?: n2.a_2.p(composer, 2131886824)
                    impl.p(false)
                    t3_2.b(n2.a_2.o(2131886332, arrayOf<Any?>(codecType), composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // Width and height margins are derived from the whole profile by
                    // derivedWidthMargin and derivedHeightMargin, each passed as the single format
                    // argument.
                    t3_2.b(n2.a_2.o(2131886364, arrayOf<Any?>(derivedWidthMargin(profile)), composer), null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    t3_2.b(n2.a_2.o(2131886361, arrayOf<Any?>(derivedHeightMargin(profile)), composer), null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // Closes the node opened by g0, so all five texts are emitted inside it.
                    impl.p(true)
                }
                return z_2.a
            }

            7 -> {
                receiver as V_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    val globalLabel = n2.a_2.p(composer, 2131886466)
                    val current = captured0 as MelneLinCurrentDto
                    // One chip per flag in MelneLinCurrentDto, in fixed order; all labels are
                    // localized resources.
                    CoroutineUtils.statusChip(globalLabel, current.globalEnabled, composer, 0)
                    CoroutineUtils.statusChip(n2.a_2.p(composer, 2131886462), current.fileEnabled, composer, 0)
                    CoroutineUtils.statusChip(n2.a_2.p(composer, 2131886833), current.vehicleProfileEnabled, composer, 0)
                    CoroutineUtils.statusChip(n2.a_2.p(composer, 2131886725), current.phoneProfileEnabled, composer, 0)
                    CoroutineUtils.statusChip(n2.a_2.p(composer, 2131886718), current.patchApplied, composer, 0)
                }
                return z_2.a
            }

            8 -> {
                receiver as u_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    val base = L0.p_2.a
                    // Unlike branch 6, this node passes O.l_2.c with flag 0, and materializes the
                    // base L0.p_2.a without the O.e_2.t(…, 16) wrapping.
                    val measurePolicy: x_2 = O.v_2.a(O.l_2.c, L0.c_2.D, composer, 0)
                    val impl = composer as H_2
                    val keyHash = impl.T.hashCode()
                    val locals: m0_2 = impl.l()
                    val materialized: s_2 = L0.a_2.d(base, composer)
                    val factory: k1.f_2 = k1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    X0_2.c(k1.g_2.f, measurePolicy, composer)
                    X0_2.c(k1.g_2.e, locals, composer)
                    X0_2.a(composer, keyHash, k1.g_2.g)
                    X0_2.b(composer, k1.g_2.h)
                    X0_2.c(k1.g_2.d, materialized, composer)
                    // This c0 opens a group closed by p(false) after the loop, so every release
                    // sits in one group inside the node that p(true) closes.
                    impl.c0(-972037956)
                    // Each element must be a ReleaseInfo. An empty list emits nothing between the
                    // group calls.
                    val iterator = (captured0 as J0.v_2<*>).listIterator()
                    while (true) {
                        val releases = iterator as J0.C_2<*>
                        if (!releases.hasNext()) {
                            break
                        }
                        val info = releases.next() as ReleaseInfo
                        // If name is null, Kotlin's toString gives the text "null" instead of
                        // throwing; changelog below is handled the same way.
                        t3_2.b(info.name.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, (impl.j(S3_2.a) as R3_2).g, composer, 0, 0, 131070)
                        // Between each release's name and changelog, r_2.h receives the base
                        // modifier passed through O.e_2.u(base, 0, 8).
                        r_2.h(O.e_2.u(base, 0, 8), 0.0f, 0L, composer, 6, 6)
                        t3_2.b(info.changelog.toString(), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    }
                    impl.p(false)
                    impl.p(true)
                }
                return z_2.a
            }

            9 -> {
                receiver as y0_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    // Shows only the board field of the captured ReleaseAsset.
                    t3_2.b((captured0 as ReleaseAsset).board, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                }
                return z_2.a
            }

            else -> {
                receiver as y0_2
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as H_2).E()) {
                    (composer as H_2).V()
                } else {
                    // Shows only the release name, converted with toString as in branch 8.
                    t3_2.b((captured0 as ReleaseInfo).name.toString(), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
                return z_2.a
            }
        }
    }
}
