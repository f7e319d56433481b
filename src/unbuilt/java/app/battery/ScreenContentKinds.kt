// Cut from app/battery/ScreenContent.kt (built; kinds 0 and 1, the battery page's error dialog
// buttons): its kinds 2 to 14 and the else kind. They belong to other screens (config search,
// backup, profile, display, vehicle, main, settings, update) that nothing builds, and their holders
// are missing (TopBarLambdas, BackupComposables, ProfileComposables, DisplayComposables, VehicleLambda,
// VehicleComposables, MainComposables, SettingsComposables, UpdateComposables, ConfigUiLambda,
// StateActionLambda kinds 12, 17, 18, 21, 26): they stay out.
package app.battery

import L0.p_2
import O.q
import app.backup.BackupComposables
import app.config.ui.ConfigUiLambda
import app.config.ui.TopBarLambdas
import app.display.DisplayComposables
import app.main.MainComposables
import app.profile.ProfileComposables
import app.screens.StateActionLambda
import app.settings.SettingsComposables
import app.update.UpdateComposables
import app.vehicle.VehicleComposables
import app.vehicle.VehicleLambda
import l0.r_2
import l0.t3_2
import v0.H_2
import v0.X0_2
import v0.Y_2
import v0.l_2
import v0.m_2

            /**
             * Kind 2 passes the state's value to t3_2.b as its first argument, with the remaining
             * arguments fixed.
             */
            2 -> {
                // Every block opens with this check. It calls V() and returns early only when the
                // low two bits of changed equal 2 and E() returns true. For changed = 6, 6 and 3
                // is 2, so E() decides; for changed = 5 the result is 1, and the block always goes
                // on.
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                // The state must hold a String here, because any other value fails the cast at
                // runtime.
                t3_2.b(state.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            }
            /**
             * Kinds 3 to 5, 8, 9 and 12 through the else kind share one shape: take P()'s value as
             * the click handler, replace it when needed, then pass it with a content lambda to
             * r_2.b.
             */
            3 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                // A new StateActionLambda of kind 12 replaces P()'s value only when f(state)
                // returned true or that value equals l_2.a. The new handler is handed to n0, and
                // the same object then goes on to r_2.b.
                if (stateChanged || onClick == l_2.a) {
                    onClick = StateActionLambda(state, 12)
                    impl.n0(onClick)
                }
                impl.p(false)
                // TopBarLambdas.searchLambda is the content passed with this handler. The cast
                // fails at runtime if the value is not a function of no arguments.
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, TopBarLambdas.searchLambda, impl, 805306368, 510)
            }
            /**
             * Kind 4 differs from kind 3 only in its handler's kind, 17, and its content,
             * BackupComposables.lambda1.
             */
            4 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = StateActionLambda(state, 17)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, BackupComposables.lambda1, impl, 805306368, 510)
            }
            /**
             * Kind 5 uses handler kind 18 with BackupComposables.lambda2.
             */
            5 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = StateActionLambda(state, 18)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, BackupComposables.lambda2, impl, 805306368, 510)
            }
            /**
             * Kind 6 uses handler kind 21 with ProfileComposables.lambda1. f(state) is not called
             * here, so only the l_2.a comparison decides whether a handler is built.
             */
            6 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                // Unlike the other blocks, this handler is cached only once and is not rebuilt
                // when the state changes.
                var onClick = impl.P()
                if (onClick == l_2.a) {
                    onClick = StateActionLambda(state, 21)
                    impl.n0(onClick)
                }
                impl.p(false)
                // This block calls m instead of b and passes 805306374 as its flags value instead
                // of 805306368.
                r_2.m(onClick as () -> Unit, null, false, null, null, null, null, null, null, ProfileComposables.lambda1, impl, 805306374, 510)
            }
            /**
             * Kind 7 follows kind 6's shape: handler kind 26, no f(state) call, and r_2.m with the
             * same flags, here with DisplayComposables.lambda3.
             */
            7 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                // The handler is created only once, so a new state object does not refresh it.
                var onClick = impl.P()
                if (onClick == l_2.a) {
                    onClick = StateActionLambda(state, 26)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.m(onClick as () -> Unit, null, false, null, null, null, null, null, null, DisplayComposables.lambda3, impl, 805306374, 510)
            }
            /**
             * Kinds 8 and 9 build a VehicleLambda instead, of kinds 5 and 6, with
             * VehicleComposables.lambda1 and lambda2.
             */
            8 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 5)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, VehicleComposables.lambda1, impl, 805306368, 510)
            }
            9 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 6)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, VehicleComposables.lambda2, impl, 805306368, 510)
            }
            /**
             * Kind 10 repeats kind 2 exactly, String cast included.
             */
            10 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                t3_2.b(state.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            }
            /**
             * Kind 11 gathers a modifier, a measure policy, locals and a hash, writes them through
             * X0_2.c and f0.l_2.l, and then invokes the state's value with composer and 0.
             */
            11 -> {
                // Here skipping is decided by S from the low bit and the "changed" flag, rather
                // than by E.
                val skip = (changed and 3) != 2
                // Worked values: changed = 2 gives skip false and composed 0, while changed = 3
                // gives skip true and composed 1. Both values go to S, and a false result calls
                // V() and returns.
                val composed = changed and 1
                val impl = composer as H_2
                if (!impl.S(composed, skip)) { impl.V(); return }
                val modifier = p_2.a
                var semanticsBlock = impl.P()
                // The semantics block takes no state, so it is created once and reused on every
                // recomposition.
                if (semanticsBlock == l_2.a) {
                    semanticsBlock = ConfigUiLambda(13)
                    impl.n0(semanticsBlock)
                }
                // The semantics block becomes part of semanticsModifier, which L0.a_2.d turns into
                // materialized below. The cast fails unless the block is a one-argument function.
                val semanticsModifier = s1.p_2.a(modifier, false, semanticsBlock as (Any?) -> Unit)
                val measurePolicy = q.d(L0.c_2.a, false)
                val hash = v0.s_2.q(composer)
                val locals = impl.l()
                val materialized = L0.a_2.d(semanticsModifier, composer)
                val constructor = k1.g_2.b
                // Lay out a box node and fill it with the content held in the state.
                impl.g0()
                // k creates a new node while inserting, and q0 reuses the existing one.
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.q0()
                }
                // The unconditional writes go measurePolicy, locals, then materialized, with the
                // hash written between them when the condition below holds.
                X0_2.c(k1.g_2.f, measurePolicy, composer)
                X0_2.c(k1.g_2.e, locals, composer)
                val setHash = k1.g_2.g
                // The hash is written only on insert or when the stored value differs, so
                // unchanged nodes are not updated.
                if (impl.S || impl.P() != hash) {
                    f0.l_2.l(hash, impl, hash, setHash)
                }
                // The state's value must be a two-argument function, invoked after this last write
                // with composer and 0; any other value fails the cast.
                X0_2.c(k1.g_2.d, materialized, composer)
                (state.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                // p(true) closes the node group that g0 opened.
                impl.p(true)
            }
            /**
             * Kind 12 uses VehicleLambda kind 8 with MainComposables.lambda1.
             */
            12 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 8)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, MainComposables.lambda1, impl, 805306368, 510)
            }
            /**
             * Kinds 13 and 14 use VehicleLambda kinds 15 and 16 with SettingsComposables.lambda1
             * and lambda2.
             */
            13 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 15)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, SettingsComposables.lambda1, impl, 805306368, 510)
            }
            14 -> {
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 16)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, SettingsComposables.lambda2, impl, 805306368, 510)
            }
            else -> {
                // The else kind uses VehicleLambda kind 23 with UpdateComposables.lambda1.
                if ((changed and 3) == 2 && (composer as H_2).E()) { (composer as H_2).V(); return }
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onClick = impl.P()
                if (stateChanged || onClick == l_2.a) {
                    onClick = VehicleLambda(state, 23)
                    impl.n0(onClick)
                }
                impl.p(false)
                r_2.b(onClick as () -> Unit, null, false, null, null, null, null, null, null, UpdateComposables.lambda1, impl, 805306368, 510)
            }
