// Cut from app/display/ElevatedCardContent.kt (built: the display injection editor's paired number
// fields and the insets card): the insets card's compiled-form layout blocks (the column and row as
// layout nodes on ComposerImpl, the row scope's weight under an obfuscated name). The built class
// lays out the same card with Column, Row and Modifier.weight: a second copy of built code, stays
// out.
package app.display

import O.v0_2
import O.z0_2

import l0.R3_2
import l0.S3_2
import l0.t3_2

import v0.X0_2
import v0.Y_2


                    /**
                     * This plain modifier is used twice: padded for the column, and unchanged for
                     * the row, so the row adds no padding of its own.
                     */
                    val modifier = L0.p_2.a
                    // This pads the whole card body by 16 on every side before the column is laid
                    // out.
                    val padding = O.e_2.t(modifier, 16f)
                    // The column places its children with 10 between them. The trailing 6 marks
                    // both arguments as static for the policy call.
                    val columnPolicy = O.v_2.a(O.l_2.g(10f), L0.c_2.D, composer, 6)
                    /**
                     * A single cast serves both nodes. Their key hashes, local maps and group
                     * calls all go through this reference.
                     */
                    val composerImpl = composer as v0.H_2
                    // The key hash and local map are read before the node group opens, because
                    // they describe the position where the node is emitted.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    /**
                     * Built from the padded modifier. It reaches the node only through the
                     * modifier setter, which runs after the node is created or reused.
                     */
                    val columnModifier = L0.a_2.d(padding, composer)
                    /**
                     * The same constructor value creates the nested row.
                     */
                    val constructor = k1.g_2.b
                    // g0 opens a reusable node group. When the composer is inserting (S), a new
                    // node is created through the constructor; otherwise q0 reuses the existing
                    // node.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = k1.g_2.f
                    // The setters run in this order on each composition: measure policy, locals,
                    // key hash, apply-on-set, then modifier. Each setter updates the node only
                    // when its value differs.
                    X0_2.c(setMeasurePolicy, columnPolicy, composer)
                    /**
                     * The setter values fetched for the column are held in locals so that the row
                     * reuses the same five instances.
                     */
                    val setLocalMap = k1.g_2.e
                    X0_2.c(setLocalMap, localMap, composer)
                    val setCompositeKeyHash = k1.g_2.g
                    X0_2.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnSet = k1.g_2.h
                    X0_2.b(composer, applyOnSet)
                    val setModifier = k1.g_2.d
                    X0_2.c(setModifier, columnModifier, composer)

                    // The row is nested inside the column. It spaces its two inputs 12 apart and
                    // aligns them with L0.c_2.A.
                    val rowPolicy = v0_2.a(O.l_2.g(12f), L0.c_2.A, composer, 6)
                    /**
                     * Unlike the column's hash, this one is read after the column's group has been
                     * opened and its setters have run.
                     */
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.l()
                    /**
                     * Materializes the unpadded modifier, so the only padding in this card is the
                     * 16 on the column.
                     */
                    val rowModifier = L0.a_2.d(modifier, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    X0_2.c(setMeasurePolicy, rowPolicy, composer)
                    X0_2.c(setLocalMap, rowLocalMap, composer)
                    // This one call combines the key-hash and apply-on-set steps used for the
                    // outer column.
                    Y6.c_2.y(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnSet)
                    X0_2.c(setModifier, rowModifier, composer)
                    val rowScope = z0_2.a

                    // The first p(true) closes the row node and the second closes the column node.
                    // They must match the two g0 calls in reverse order.
                    composerImpl.p(true)
                    /**
                     * Once both closing calls run, nothing remains open here, so anything emitted
                     * next falls outside the column.
                     */
                    composerImpl.p(true)
