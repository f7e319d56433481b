/*
 * Composes one of two pieces of release content, chosen by kind. Kind 0 emits a row node holding a
 * title text and a control whose click handler captures releases and selection. Any other kind
 * emits one clickable item per release, whose handler captures selection and that release. Click
 * handlers are cached across compositions and rebuilt only when their inputs change, so an
 * unchanged recomposition passes the same handler object again.
 */
package app.display

import O.B0_2
import O.v0_2
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import l0.R3_2
import l0.S3_2
import l0.t3_2
import v0.X0_2
import v0.Y_2

class SheetContent(
    val releases: J0.v_2<ReleaseInfo>,
    val selection: Y_2<*>,
    val kind: Int,
) : Function3<Any, v0.m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: v0.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // With the changed flags showing no changed input, for example changed = 16, and a
                // skipping composer, the body is not run at all.
                if (((changed and 17) == 16) && (composer as v0.H_2).E()) {
                    (composer as v0.H_2).V()
                } else {
                    val rowModifier = B0_2.a
                    val rowAlignment = L0.c_2.B
                    val rowPolicy = v0_2.a(O.l_2.g, rowAlignment, composer, 54)
                    val composerImpl = composer as v0.H_2
                    val rowKey = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = L0.a_2.d(rowModifier, composer)
                    val nodeFactory = k1.g_2.b
                    // Begin the node: create it while inserting, reuse it otherwise
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // The row policy, locals, key and materialized modifier computed above are
                    // passed here, after the node has been begun.
                    X0_2.c(k1.g_2.f, rowPolicy, composer)
                    X0_2.c(k1.g_2.e, rowLocals, composer)
                    X0_2.a(composer, rowKey, k1.g_2.g)
                    X0_2.b(composer, k1.g_2.h)
                    X0_2.c(k1.g_2.d, rowMaterialized, composer)
                    val title = n2.a_2.p(composer, 2131886185)
                    val titleStyle = (composerImpl.j(S3_2.a) as R3_2).h
                    t3_2.b(
                        title, null, 0L, 0L, null, z1.o_2.x, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 1572864, 0, 131006
                    )
                    // Remembered click handler, recreated when the list changes
                    composerImpl.c0(-1633490746)
                    // The check looks only at releases, not at selection, so a change of selection
                    // alone reuses the stored handler; a new releases list gets a freshly built
                    // and stored handler.
                    val releasesChanged = composerImpl.f(releases)
                    var onClick = composerImpl.P()
                    if (releasesChanged || onClick === v0.l_2.a) {
                        onClick = H.f_2(
                            releases,
                            16, selection
                        )
                        composerImpl.n0(onClick)
                    }
                    composerImpl.p(false)
                    l0.r_2.b(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        c_2.a,
                        composer,
                        805306368,
                        510
                    )
                    composerImpl.p(true)
                }
            }

            else -> {
                if (((changed and 17) == 16) && (composer as v0.H_2).E()) {
                    (composer as v0.H_2).V()
                } else {
                    // Each release gets its own item and its own cached handler, in list order; an
                    // empty list emits nothing.
                    val iterator = releases.listIterator()
                    while (iterator.hasNext()) {
                        val rel = iterator.next() as ReleaseInfo
                        val itemModifier = O.e_2.u(B0_2.a, 4, 0)
                        val composerImpl = composer as v0.H_2
                        // Remembered click handler, recreated when the selection or the release changes
                        composerImpl.c0(-1633490746)
                        // The non-short-circuit or evaluates both checks every time, so selection
                        // and rel are both compared even when the first already differs.
                        val inputsChanged = composerImpl.f(selection) or composerImpl.h(rel)
                        var onClick = composerImpl.P()
                        if (inputsChanged || onClick === v0.l_2.a) {
                            onClick = H.f_2(
                                selection,
                                27,
                                rel
                            )
                            composerImpl.n0(onClick)
                        }
                        composerImpl.p(false)
                        // The content passed here is created from rel, so each item's content is
                        // tied to its own release.
                        l0.r_2.l(
                            onClick as () -> Unit,
                            itemModifier,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            F0.j.e(
                                112036126,
                                a0.k(
                                    10, rel
                                ),
                                composerImpl
                            ),
                            composerImpl,
                            805306416,
                            508
                        )
                    }
                }
            }
        }
    }

}
