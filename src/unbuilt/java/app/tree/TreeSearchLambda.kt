/*
 * Tests each node a tree walk passes in, may overwrite the shared holder, and tells the walk how
 * to go on. Kind 2 returns a D0_2 value while every other kind returns a Boolean.
 */
package app.tree

import L0.r_2
import Q0.C_2
import e1.e_2
import k1.D0_2
import k1.E0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Visitor used while walking a node tree; [kind] selects the search rule and
 * the matching node is stored in [holder].
 */
class TreeSearchLambda(val holder: Ref.ObjectRef<Any?>, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = p1 as E0_2
                // Stop at the first attached node.
                if ((node as r_2).a_3.E_3) {
                    holder.element = node
                    return false
                }
                return true
            }
            1 -> {
                val node = p1 as e_2
                val current = holder.element
                if (current == null && node.I) {
                    holder.element = node
                } else if (current != null && node.H && node.I) {
                    holder.element = node
                }
                return true
            }
            2 -> {
                val node = p1 as e_2
                var action = D0_2.ContinueTraversal
                if (node.I) {
                    holder.element = node
                    // Its subtree is skipped, so no descendant can replace this match.
                    if (node.H) {
                        action = D0_2.SkipSubtreeAndContinueTraversal
                    }
                }
                return action
            }
            3 -> {
                val node = p1 as e_2
                if (node.H && node.I) {
                    holder.element = node
                }
                return true
            }
            else -> {
                // Replaced on every call, so the last visited node remains.
                holder.element = p1 as C_2
                return true
            }
        }
    }
}
