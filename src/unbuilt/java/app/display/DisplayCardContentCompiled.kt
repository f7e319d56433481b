// Cut from app/display/DisplayCardContent.kt (built: the display injection page's master card):
// its compiled-form body (layout nodes on ComposerImpl, Material3 calls under obfuscated names).
// The built class draws the same card with the public composables (Column, Row, Switch, Text,
// TextButton, CircularProgressIndicator): a second copy of built code, stays out.
package app.display

import O.B0_2
import O.k0_2
import O.v0_2
import l0.R3_2
import l0.S3_2
import l0.i2_2
import l0.j0
import l0.l0_2
import l0.o3_2
import l0.t3_2
import v0.X0_2

/**
 * The five constructor values are the card's only inputs besides the three invoke arguments.
 * active chooses between the indicator and the button, checked and onCheckedChange drive the
 * switch, onAction feeds the button, and showExtra adds the last line.
 */
class DisplayCardContent(
    val showExtra: Boolean, val active: Boolean,
    val onAction: () -> Unit,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : Function3<O.y_2, v0.m_2, Int, Unit> {
    /**
     * Emits one outer column holding a header row (a weighted text column with two texts, then an
     * indicator or a button), a toggle row (a text and a switch), a note and an optional extra
     * line. scope is never read in this body.
     */
    override fun invoke(
        scope: O.y_2,
        composer: v0.m_2,
        changed: Int,
    ) {
        // Skips the whole body when the changed mask says nothing relevant changed and the
        // composer allows skipping, so no node is emitted or updated on that pass.
        if (((changed and 17) == 16) && (composer as v0.H_2).E()) {
            (composer as v0.H_2).V()
        } else {
            // Outer column
            val columnModifier = O.e_2.t(L0.p_2.a, 16)
            // The 8 goes with startAlignment into the outer column's policy. The header row's
            // inner text column reuses startAlignment but not this spacing.
            val columnSpacing = O.l_2.g(8)
            // Shared by the outer column and the header's text column, so changing it here moves
            // both.
            val startAlignment = L0.c_2.D
            // The trailing 6 is the changed mask for the spacing and alignment arguments; it must
            // follow the order in which they are passed.
            val columnPolicy = O.v_2.a(columnSpacing, startAlignment, composer, 6)
            // One cast serves all four nodes in this method. The original composer argument is
            // still what the helper calls receive.
            val composerImpl = composer as v0.H_2
            // The key hash is read again before each node that follows instead of being reused, so
            // each node gets the hash taken just before its own group is opened.
            val columnKey = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnMaterialized = L0.a_2.d(columnModifier, composer)
            // The same factory value creates all four nodes: the outer column, both rows and the
            // text column.
            val nodeFactory = k1.g_2.b
            // Begin the node: create it while inserting, reuse it otherwise
            composerImpl.g0()
            // While inserting, the node is created from the factory; otherwise the existing node
            // is reused, and the setters below only apply changed values.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            // The five setter values fetched here are reused unchanged by every later node in this
            // method.
            val setMeasurePolicy = k1.g_2.f
            // Measure policy, locals, composite key and modifier are applied in a fixed sequence
            // shared by every node in this file; keep that sequence when adding nodes.
            X0_2.c(setMeasurePolicy, columnPolicy, composer)
            val setLocals = k1.g_2.e
            X0_2.c(setLocals, columnLocals, composer)
            val setCompositeKey = k1.g_2.g
            // The outer column applies the key and the key update in two calls. The later nodes
            // fold both into one Y6.c_2.y call that takes the same two values.
            X0_2.a(composer, columnKey, setCompositeKey)
            val onKeyUpdate = k1.g_2.h
            X0_2.b(composer, onKeyUpdate)
            val setModifier = k1.g_2.d
            X0_2.c(setModifier, columnMaterialized, composer)

            // Header row
            val rowModifier = B0_2.a
            // The header row and the toggle row share this alignment, the arrangement below,
            // rowModifier and the mask 54, so an edit here changes both rows.
            val rowAlignment = L0.c_2.B
            val rowArrangement = O.l_2.g
            // Passes 54 where the outer column passes 6, since the row's arrangement and alignment
            // arguments are flagged differently in the mask.
            val headerRowPolicy = v0_2.a(rowArrangement, rowAlignment, composer, 54)
            val headerRowKey = composerImpl.T.hashCode()
            val headerRowLocals = composerImpl.l()
            val headerRowMaterialized = L0.a_2.d(rowModifier, composer)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            X0_2.c(setMeasurePolicy, headerRowPolicy, composer)
            X0_2.c(setLocals, headerRowLocals, composer)
            Y6.c_2.y(headerRowKey, composer, setCompositeKey, composer, onKeyUpdate)
            X0_2.c(setModifier, headerRowMaterialized, composer)
            // The condition is constant because the weight is the literal 1.0f; changing that
            // weight to zero or below reaches this error.
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }

            // Weighted text column inside the header row
            val weightModifier = k0_2(Y7.k.q(1.0f, Float.MAX_VALUE), true)
            // Passes O.l_2.c and mask 0 where the outer column passes the spacing 8 and mask 6.
            val textColumnPolicy = O.v_2.a(O.l_2.c, startAlignment, composer, 0)
            val textColumnKey = composerImpl.T.hashCode()
            val textColumnLocals = composerImpl.l()
            val textColumnMaterialized = L0.a_2.d(weightModifier, composer)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            X0_2.c(setMeasurePolicy, textColumnPolicy, composer)
            X0_2.c(setLocals, textColumnLocals, composer)
            Y6.c_2.y(textColumnKey, composer, setCompositeKey, composer, onKeyUpdate)
            X0_2.c(setModifier, textColumnMaterialized, composer)
            // The title differs from the subtitle below only in its sixth argument z1.o_2.x, in
            // the style entry g instead of l, and in its masks.
            val title = n2.a_2.p(composer, 2131886372)
            val typography = S3_2.a
            val titleStyle = (composerImpl.j(typography) as R3_2).g
            t3_2.b(
                title, null, 0L, 0L, null, z1.o_2.x, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 1572864, 0, 131006
            )
            // Reads the typography local again instead of reusing titleStyle, and takes entry l,
            // the same entry the note uses.
            t3_2.b(
                n2.a_2.p(composer, 2131886371), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(typography) as R3_2).l, composer, 0, 0, 131070
            )
            // Each p(true) closes the node opened by the matching g0(); this one ends the text
            // column, and leaving out any of them unbalances the tree.
            composerImpl.p(true)

            // Progress indicator while active, action button otherwise
            if (active) {
                // Each branch opens a group with its own key and closes it with p(false) before
                // the header row closes, so the row holds exactly one of the two children.
                composerImpl.c0(-367095039)
                // Every argument before the composer is null or zero, and the last mask 63 sets
                // the six low bits.
                i2_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-367021166)
                val actionContent = c_2.e
                // onAction is the first argument and actionContent is the tenth. Nothing else in
                // the card calls onAction.
                l0.r_2.m(onAction, null, false, null, null, null, null, null, null, actionContent, composer, 805306368, 510)
                composerImpl.p(false)
            }
            // Closes the header row.
            composerImpl.p(true)

            // Toggle row
            val toggleRowPolicy = v0_2.a(rowArrangement, rowAlignment, composer, 54)
            val toggleRowKey = composerImpl.T.hashCode()
            val toggleRowLocals = composerImpl.l()
            val toggleRowMaterialized = L0.a_2.d(rowModifier, composer)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            X0_2.c(setMeasurePolicy, toggleRowPolicy, composer)
            X0_2.c(setLocals, toggleRowLocals, composer)
            Y6.c_2.y(toggleRowKey, composer, setCompositeKey, composer, onKeyUpdate)
            X0_2.c(setModifier, toggleRowMaterialized, composer)
            t3_2.b(
                n2.a_2.p(composer, 2131886394), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142
            )
            // The switch is disabled while active, so the checked state cannot change during an
            // in-progress request.
            o3_2.a(checked, onCheckedChange, null, null, !active, null, null, composer, 0, 108)
            // Ends the toggle row, so the note and the optional line that follow are direct
            // children of the outer column.
            composerImpl.p(true)

            val note = n2.a_2.p(composer, 2131886373)
            val noteStyle = (composerImpl.j(typography) as R3_2).l
            t3_2.b(
                note, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                noteStyle, composer, 0, 0, 131070
            )
            // The group around the optional line is opened whether or not showExtra is set, which
            // keeps group structure stable across both values.
            composerImpl.c0(386451925)
            // Only the extra line sets a colour, entry w of the l0_2.a local, with style k from
            // typography. When showExtra is false, the group is still closed just after this block
            // and stays empty.
            if (showExtra) {
                t3_2.b(
                    n2.a_2.p(composer, 2131886395), null, (composerImpl.j(l0_2.a) as j0).w, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as R3_2).k, composer, 0, 0, 131066
                )
            }
            composerImpl.p(false)
            // Closes the outer column opened at the top.
            composerImpl.p(true)
        }
    }
}
