/*
 * Implements a two-argument function whose kind, fixed at construction, picks one of five
 * composable bodies; every kind other than 0 to 3 takes the last branch. p1 is cast to the
 * composer and p2 carries the changed bits. first, second and third are cast to each branch's own
 * types, so a wrong kind throws ClassCastException. Kinds 0 and 1 remember a click callback and
 * pass it to an l0.r_2 call. The other kinds emit one layout node and invoke the content held in
 * third or second.
 */
package app.profile

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile

import H.v0_2

import app.display.J_2

import J.P0_2

import J3.F_2

import O.g0_2
import O.v_2
import O.y_2
import O.z0_2

import l0.I3_2
import l0.V0_2

import v0.H_2
import v0.X0_2
import v0.Y_2

// Composable content lambdas; "kind" selects which body runs.
class ProfileContentLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Identity sentinel compared with the value P() returns; only kinds 0 and 1 use it.
        val empty = v0.l_2.a

        when (kind) {
            0 -> {
                val composer = p1 as v0.m_2
                val composerImpl = composer as H_2
                // The low two bits of p2 gate the early exit. p2 = 2 gives 2 and goes on to the
                // E() check, while p2 = 3 gives 3 and always runs the body.
                if (((p2 as Number).toInt() and 3) == 2 && composerImpl.E()) {
                    composerImpl.V()
                    return Unit
                }
                composerImpl.c0(-1746271574)
                val profileViewModel = first as ProfileViewModel
                val viewModelChanged = composerImpl.h(profileViewModel)
                val navController = second as F_2
                val invalid = viewModelChanged or composerImpl.h(navController)
                var onClick = composerImpl.P()
                // A new ProfileNavLambda is created only when an h() check reports true or P()
                // returns the sentinel, and it is then stored with n0; otherwise the remembered
                // instance is reused.
                if (invalid || onClick === empty) {
                    onClick = ProfileNavLambda(profileViewModel, navController, third as Y_2, 1)
                    composerImpl.n0(onClick)
                }
                composerImpl.p(false)
                l0.r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, c_2.c, composerImpl, 805306368, 510)
                return Unit
            }
            1 -> {
                val composer = p1 as v0.m_2
                val composerImpl = composer as H_2
                if (((p2 as Number).toInt() and 3) == 2 && composerImpl.E()) {
                    composerImpl.V()
                    return Unit
                }
                composerImpl.c0(-1746271574)
                val model = first as J_2
                val modelChanged = composerImpl.h(model)
                val profile = second as InjectDisplayProfile
                val invalid = modelChanged or composerImpl.h(profile)
                var onClick = composerImpl.P()
                if (invalid || onClick === empty) {
                    // Follows the same rebuild rule as kind 0, but the callback comes from F0.b_2
                    // with selector 5 and captures the J_2 model and the InjectDisplayProfile.
                    onClick = F0.b_2(model, profile, third as Y_2, 5)
                    composerImpl.n0(onClick)
                }
                composerImpl.p(false)
                l0.r_2.m(onClick as () -> Unit, null, false, null, null, null, null, null, null, i5.c_2.lambda2, composerImpl, 805306368, 510)
                return Unit
            }

            2 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as H_2
                // S receives bit 0 and whether the low two bits differ from 2; if it returns
                // false, V() runs and nothing is emitted. changed = 2 passes (0, false), and
                // changed = 1 passes (1, true).
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    val padding = V0_2.d
                    // first must be an L0.s_2; V0_2.d is passed as the third argument.
                    val paddedModifier = O.e_2.v(first as L0.s_2, 0.0f, padding, 1)
                    val sizeMode = g0_2.Min
                    val modifier = J.z_2.r(O.e_2.B(paddedModifier), second as P0_2)
                    val measurePolicy = v_2.a(O.l_2.c, L0.c_2.D, composer, 0)
                    val compositeKeyHash = v0.s_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = L0.a_2.d(modifier, composer)
                    val constructor = k1.g_2.b
                    composerImpl.g0()
                    // S chooses between k(constructor) and q0(). The X0_2.c calls after it write
                    // the measure policy, the locals and the modifier, in that order.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, measurePolicy, composer)
                    X0_2.c(k1.g_2.e, localMap, composer)
                    val setCompositeKeyHash = k1.g_2.g
                    // The key hash is written only when S is true or the stored P() value differs,
                    // so unchanged recompositions skip the write.
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        f0.l_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    (third as F0.i_2).b(y_2.a, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit

            }

            3 -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as H_2
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    // The first and third numeric arguments are V0_2.c only when first, and second
                    // respectively, are non-null. With first set and second null they read V0_2.c,
                    // 0, 0, 0.
                    val modifier = O.e_2.x(
                        z0_2.a.a(
                            L0.p_2.a,
                            1.0f,
                            true
                        ), if (first != null) V0_2.c else 0f, 0.0f, if (second != null) V0_2.c else 0f, 0.0f, 10
                    )
                    val measurePolicy = O.q.d(L0.c_2.a, false)
                    val compositeKeyHash = v0.s_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = L0.a_2.d(modifier, composer)
                    val constructor = k1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, measurePolicy, composer)
                    X0_2.c(k1.g_2.e, localMap, composer)
                    val setCompositeKeyHash = k1.g_2.g
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        f0.l_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    (third as F0.i_2).invoke(composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            else -> {
                val composer = p1 as v0.m_2
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as H_2
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    // first must be a v0_2. It goes to a0.k with 5, and L0.n_2 turns the result
                    // into the modifier.
                    val modifierBlock = a0.k(5, first as v0_2)
                    val modifier = L0.n_2(modifierBlock)
                    val boxMeasurePolicy = O.q.d(L0.c_2.a, false)
                    val compositeKeyHash = v0.s_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = L0.a_2.d(modifier, composer)
                    val constructor = k1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(k1.g_2.f, boxMeasurePolicy, composer)
                    X0_2.c(k1.g_2.e, localMap, composer)
                    val setCompositeKeyHash = k1.g_2.g
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        f0.l_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    X0_2.c(k1.g_2.d, materialized, composer)
                    (second as F0.i_2).b(third as I3_2, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

        }
    }
}
