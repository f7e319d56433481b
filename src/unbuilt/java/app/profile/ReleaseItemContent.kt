/*
 * Composable item body whose b method emits one of ten items chosen by caseIndex, every one of
 * them reading or writing the single Y_2 held in state. b casts its composer and change mask and
 * may return early. Otherwise case 0 passes a string to Y7.k.b, and cases 1, 2 and 7 build rows by
 * hand around a switch or checkbox and its label. Case 3 hands the state to Z1_2.a, cases 4 to 6
 * pair a title with AppHelpers.OptionDropdown, case 8 draws AppHelpers.ActionButton, and any other
 * index draws a label from a ReleaseAsset. Each callback goes through the same impl.c0, impl.f,
 * impl.P, impl.n0, impl.p sequence.
 */
package app.profile

import J6.o_2
import O.B0_2
import O.k0_2
import O.v0_2
import O.v_2
import app.display.ComposableSingletons
import app.options.ListCatalog
import app.screens.StateResetAction
import app.scroll.StateSetterLambda
import app.util2.AppHelpers
import com.github.braravex.aaproxycompanion.R
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import l0.S_2
import l0.Z1_2
import l0.o3_2
import l0.t3_2
import coroutine.state.H_2
import coroutine.state.X0_2
import coroutine.state.Y_2
import coroutine.state.m_2
import w6.z_2

/**
 * Content of the list items; [caseIndex] selects the item, [state] holds the value it shows or edits.
 */
class ReleaseItemContent(
    val state: Y_2,
    val caseIndex: Int,
) : o_2 {
    /**
     * The composer must be an m_2 that is also an H_2, and changedArg must be a non-null Number,
     * or the casts below throw.
     */
    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        // Only bits 0x01 and 0x10 of changed are tested: for changed = 0x12 the mask gives 0x10 =
        // 16, so b returns early if impl.E() is true; for 0x11 it gives 17, and the item is
        // emitted.
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x11) == 16 && (composer as H_2).E()) {
            (composer as H_2).V()
            return z_2.a
        }
        when (caseIndex) {
            0 -> {
                // The String? cast lets a null state through, and Y7.k.b then receives an empty
                // string; a value of any other type makes the cast throw.
                val value = state.value as String?
                Y7.k.b(value ?: "", composer, 0)
            }

            1 -> {
                // Row: a weighted column with the label, followed by the switch.
                val fillWidth = B0_2.a
                val verticalAlignment = L0.c_2.B
                // The policy, key hash, locals and modifier read here are used only after
                // impl.g0() and the impl.S branch, in the X0_2 calls paired with the k1.g_2
                // entries f, e, g, h and d.
                val rowPolicy = v0_2.a(O.l_2.g, verticalAlignment, composer, 54)
                val impl = composer as H_2
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowModifier = L0.a_2.d(fillWidth, composer)
                val nodeFactory = k1.g_2.b
                impl.g0()
                // When impl.S is true, impl.k receives the factory k1.g_2.b; otherwise impl.q0()
                // runs instead, and the column below and cases 2 and 7 repeat the same choice.
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = k1.g_2.f
                X0_2.c(setMeasurePolicy, rowPolicy, composer)
                val setLocals = k1.g_2.e
                X0_2.c(setLocals, rowLocals, composer)
                val setKeyHash = k1.g_2.g
                X0_2.a(composer, rowKeyHash, setKeyHash)
                val applyKeyHash = k1.g_2.h
                X0_2.b(composer, applyKeyHash)
                val setModifier = k1.g_2.d
                X0_2.c(setModifier, rowModifier, composer)
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = v_2.a(O.l_2.c, L0.c_2.D, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocals = impl.l()
                val columnModifier = L0.a_2.d(weightModifier, composer)
                impl.g0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.q0()
                }
                X0_2.c(setMeasurePolicy, columnPolicy, composer)
                X0_2.c(setLocals, columnLocals, composer)
                // Y6.c_2.y takes the column's key hash together with the g and h entries, in place
                // of the separate X0_2.a and X0_2.b calls used for the row.
                Y6.c_2.y(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                X0_2.c(setModifier, columnModifier, composer)
                t3_2.b(
                    n2.a_2.p(composer, R.string.about__too_many_releases),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142,
                )
                // This impl.p(true) follows the label and comes before the switch, which matches
                // the column's impl.g0(); the final impl.p(true) in this case matches the row's.
                impl.p(true)
                // state.value must be a non-null Boolean: a null value makes this cast throw a
                // NullPointerException, and any other type makes it throw a ClassCastException.
                val checked = state.value as Boolean
                impl.c0(5004770)
                // A new setter is built only when impl.f(state) is true or impl.P() returns
                // v0.l_2.a, and it is then passed to impl.n0; otherwise the object from impl.P()
                // is reused.
                val stateChanged = impl.f(state)
                var onCheckedChange = impl.P()
                if (stateChanged || onCheckedChange === v0.l_2.a) {
                    // The index passed to StateSetterLambda differs per control: 9 here, then 6,
                    // 13, 14, 15, 16 and 19 in cases 2 to 7.
                    onCheckedChange = StateSetterLambda(state, 9)
                    impl.n0(onCheckedChange)
                }
                impl.p(false)
                o3_2.a(checked, onCheckedChange as J6.k, null, null, false, null, null, composer, 0, 124)
                impl.p(true)
            }

            2 -> {
                // Row: the label followed by the switch.
                val fillWidth = B0_2.a
                val verticalAlignment = L0.c_2.B
                // This row setup matches case 1 but has no inner column, so the label and switch
                // sit directly in the row and only one impl.p(true) closes the case.
                val rowPolicy = v0_2.a(O.l_2.g, verticalAlignment, composer, 54)
                val impl = composer as H_2
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowModifier = L0.a_2.d(fillWidth, composer)
                val nodeFactory = k1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.q0()
                }
                X0_2.c(k1.g_2.f, rowPolicy, composer)
                X0_2.c(k1.g_2.e, rowLocals, composer)
                X0_2.a(composer, rowKeyHash, k1.g_2.g)
                X0_2.b(composer, k1.g_2.h)
                X0_2.c(k1.g_2.d, rowModifier, composer)
                t3_2.b(
                    n2.a_2.p(composer, R.string.common__formatted_list_suffix),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142,
                )
                val checked = state.value as Boolean
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onCheckedChange = impl.P()
                if (stateChanged || onCheckedChange === v0.l_2.a) {
                    onCheckedChange = StateSetterLambda(state, 6)
                    impl.n0(onCheckedChange)
                }
                impl.p(false)
                o3_2.a(checked, onCheckedChange as J6.k, null, null, false, null, null, composer, 0, 124)
                impl.p(true)
            }

            3 -> {
                val fillWidth = B0_2.a
                // This case builds no row of its own: the possibly null string, the setter chosen
                // by impl.f and impl.P, and B0_2.a are passed straight to Z1_2.a.
                val value = state.value as String?
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onValueChange = impl.P()
                if (stateChanged || onValueChange === v0.l_2.a) {
                    onValueChange = StateSetterLambda(state, 13)
                    impl.n0(onValueChange)
                }
                impl.p(false)
                Z1_2.a(
                    value, onValueChange as J6.k, fillWidth, false, false, null, ComposableSingletons.lambda5,
                    null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                    impl, 1573248, 12582912, 0, 8257464,
                )
            }

            4 -> {
                t3_2.b(
                    n2.a_2.p(composer, R.string.about__ui_language__title),
                    null, 0L, 0L, null, z1.o_2.x, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1572864, 0, 262078,
                )
                // Cases 4, 5 and 6 differ only in the title resource, the ListCatalog list and the
                // setter index; the current string, which may be null, goes to
                // AppHelpers.OptionDropdown unchanged.
                val options = ListCatalog.languageOptions
                val value = state.value as String?
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onValueChange = impl.P()
                if (stateChanged || onValueChange === v0.l_2.a) {
                    onValueChange = StateSetterLambda(state, 14)
                    impl.n0(onValueChange)
                }
                impl.p(false)
                AppHelpers.OptionDropdown(options, value, onValueChange as J6.k, composer, 0)
            }

            5 -> {
                t3_2.b(
                    n2.a_2.p(composer, R.string.about__ui_style__title),
                    null, 0L, 0L, null, z1.o_2.x, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1572864, 0, 262078,
                )
                val options = ListCatalog.styleOptions
                val value = state.value as String?
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onValueChange = impl.P()
                if (stateChanged || onValueChange === v0.l_2.a) {
                    onValueChange = StateSetterLambda(state, 15)
                    impl.n0(onValueChange)
                }
                impl.p(false)
                AppHelpers.OptionDropdown(options, value, onValueChange as J6.k, composer, 0)
            }

            6 -> {
                t3_2.b(
                    n2.a_2.p(composer, R.string.theme_label),
                    null, 0L, 0L, null, z1.o_2.x, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1572864, 0, 262078,
                )
                val options = ListCatalog.themeOptions
                val value = state.value as String?
                val impl = composer as H_2
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onValueChange = impl.P()
                if (stateChanged || onValueChange === v0.l_2.a) {
                    onValueChange = StateSetterLambda(state, 16)
                    impl.n0(onValueChange)
                }
                impl.p(false)
                AppHelpers.OptionDropdown(options, value, onValueChange as J6.k, composer, 0)
            }

            7 -> {
                // Row: the checkbox followed by its label.
                val verticalAlignment = L0.c_2.B
                val modifier = L0.p_2.a
                // Unlike cases 1 and 2, this row uses O.l_2.a, L0.p_2.a and flag 48 in place of
                // O.l_2.g, B0_2.a and 54.
                val rowPolicy = v0_2.a(O.l_2.a, verticalAlignment, composer, 48)
                val impl = composer as H_2
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowModifier = L0.a_2.d(modifier, composer)
                val nodeFactory = k1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.q0()
                }
                X0_2.c(k1.g_2.f, rowPolicy, composer)
                X0_2.c(k1.g_2.e, rowLocals, composer)
                X0_2.a(composer, rowKeyHash, k1.g_2.g)
                X0_2.b(composer, k1.g_2.h)
                X0_2.c(k1.g_2.d, rowModifier, composer)
                val checked = state.value as Boolean
                impl.c0(5004770)
                val stateChanged = impl.f(state)
                var onCheckedChange = impl.P()
                if (stateChanged || onCheckedChange === v0.l_2.a) {
                    onCheckedChange = StateSetterLambda(state, 19)
                    impl.n0(onCheckedChange)
                }
                impl.p(false)
                // Here the control S_2.a comes before its label, the reverse of cases 1 and 2,
                // where the switch follows the label.
                S_2.a(checked, onCheckedChange as J6.k, null, false, null, null, composer, 0, 60)
                t3_2.b(
                    n2.a_2.p(composer, R.string.dialog_title_switch_to_dynamic_colors),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142,
                )
                impl.p(true)
            }

            8 -> {
                val impl = composer as H_2
                impl.c0(5004770)
                var onClick = impl.P()
                // Unlike the other cases, impl.f(state) is not consulted, so the StateResetAction
                // is rebuilt only when impl.P() returns v0.l_2.a.
                if (onClick === v0.l_2.a) {
                    onClick = StateResetAction(state, 25)
                    impl.n0(onClick)
                }
                impl.p(false)
                AppHelpers.ActionButton(onClick as J6.a_2, impl, 6)
            }

            else -> {
                // Button label: the selected asset's board, or a placeholder text when none is selected.
                if (state.value == null) {
                    // This branch covers every caseIndex outside 0 to 8, negative ones included,
                    // and each of its two paths passes impl.c0 a different number.
                    val impl = composer as H_2
                    impl.c0(-1450092593)
                    t3_2.b(
                        n2.a_2.p(impl, R.string.about_msg__disable_dynamic_colors),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 0, 0, 262142,
                    )
                    impl.p(false)
                } else {
                    val impl = composer as H_2
                    impl.c0(-1450088586)
                    // The cast accepts only a ReleaseAsset or null; if its board is null,
                    // toString() yields the text "null" instead of throwing.
                    val asset = state.value as ReleaseAsset?
                    t3_2.b(
                        asset?.board.toString(),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 0, 0, 262142,
                    )
                    impl.p(false)
                }
            }
        }
        return z_2.a
    }
}
