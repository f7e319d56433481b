// Cut from app/display/ProfileBottomSheet.kt (built: the display editor sheet's body): its
// compiled-form layout blocks (the column and button row as layout nodes on ComposerImpl, the weight
// check, the lazy list and spacer under obfuscated names). The built class lays out the same sheet
// with Column, LazyColumn, Row and Spacer and keeps its remember groups: a second copy of built
// code, stays out.
package app.display

import O.B0_2
import O.k0_2
import O.v0_2

import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile

import l0.t3_2

import v0.X0_2
import v0.Y_2

/**
 * Body of the modal bottom sheet: a title, a scrollable list of the profile fields
 * and a row with two text buttons.

            val modifier = L0.p_2.a
            // The value 8 is used both as the outer padding and as the gap between the two
            // buttons.
            val spacing = 8f
            val padding = O.e_2.t(modifier, spacing)
            val columnPolicy = O.v_2.a(O.l_2.c, L0.c_2.D, composer, 0)
            val composerImpl = composer as v0.H_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val columnModifier = L0.a_2.d(padding, composer)
            val constructor = k1.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = k1.g_2.f
            X0_2.c(setMeasurePolicy, columnPolicy, composer)
            val setLocalMap = k1.g_2.e
            X0_2.c(setLocalMap, localMap, composer)
            val setCompositeKeyHash = k1.g_2.g
            X0_2.a(composer, compositeKeyHash, setCompositeKeyHash)
            val applyOnSet = k1.g_2.h
            X0_2.b(composer, applyOnSet)
            val setModifier = k1.g_2.d
            X0_2.c(setModifier, columnModifier, composer)
            t3_2.b(

            // This guard always passes for 1.0, so the list takes all height left after the title
            // and the button row.
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
            val listArrangement = O.l_2.g(12f)

            // The items lambda is the list content, spaced 12 apart. 24576 and 494 are the changed
            // and default masks for the listed arguments.
            s4.e_2.b(
                weightModifier,
                null,
                null,
                false,
                listArrangement,
                null,
                null,
                false,
                null,
                listContent,
                composer,
                24576,
                494,
            )
            val rowModifier = B0_2.a
            // The row packs its buttons with 8 between them, grouped by L0.c_2.F, and aligns them
            // with L0.c_2.A.
            val rowPolicy = v0_2.a(O.l_2.h(spacing, L0.c_2.F), L0.c_2.A, composer, 6)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.l()
            val materializedRowModifier = L0.a_2.d(rowModifier, composer)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.q0()
            }
            X0_2.c(setMeasurePolicy, rowPolicy, composer)
            X0_2.c(setLocalMap, rowLocalMap, composer)
            Y6.c_2.y(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnSet)
            X0_2.c(setModifier, materializedRowModifier, composer)

            // This closes the button row. The spacer added after it is still inside the outer
            // column, which the final p(true) closes.
            composerImpl.p(true)
            O.e_2.f(B0_2.e(modifier, 20f), composer)
            composerImpl.p(true)
