/*
 * Holds a non-empty coroutine context as a left-leaning chain: each node holds one element and a
 * left context, which is either another node or a single Element. fold visits elements from the
 * innermost left one outward. get checks the outer, newest element first and then walks left.
 * minusKey rebuilds only the nodes above the removed element. plus merges by folding the other
 * context into this one with ContextOperator kind 1.
 */
package app.coroutine.context

import functions.ResultFunction2
import java.io.Serializable

class CombinedContext(@JvmField val element: Element, @JvmField val left: CoroutineContext) : CoroutineContext,
    Serializable {
    override fun fold(initial: Any?, operation: ResultFunction2): Any? {
        // Folding left first means the oldest element is combined with the initial value before
        // this node's element.
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A non-null result means this node's element carries the key, so dropping it leaves
        // exactly the left side.
        if (element.get(key) != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        // An identical left means the key was absent below, so this node is reused instead of
        // reallocated.
        return if (newLeft !== left) {
            // When removal empties the left side, the node collapses to its lone element.
            if (newLeft === EmptyCoroutineContext) element else CombinedContext(
                element,
                newLeft
            )
        } else {
            this
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both chains must have the same length ...
        var otherCount = 2
        var other_: CombinedContext = other
        while (true) {
            other_ = other_.left as? CombinedContext ?: break
            otherCount++
        }
        var eCount = 2
        var e: CombinedContext = this
        while (true) {
            e = e.left as? CombinedContext ?: break
            eCount++
        }
        if (otherCount != eCount) return false
        // ... and every element of this chain must be found in the other one.
        e = this
        while (true) {
            val c = e.element
            // With equal sizes and one element per key, finding every element of this chain in the
            // other proves the two chains hold the same set.
            if (other.get(c.key) != c) {
                return false
            }
            val next = e.left
            if (next !is CombinedContext) {
                val last = next as Element
                return other.get(last.key) == last
            }
            e = next
        }
    }

    override fun get(key: Key<*>): Element? {
        var cur = this
        while (true) {
            var result = cur.element.get(key)
            if (result != null) {
                return result
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun hashCode(): Int {
        // Adding the two hashes makes the result independent of how the elements are nested.
        return left.hashCode() + element.hashCode()
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Each element of the other context replaces any same-key element here and is added on
        // top.
        return if (context === EmptyCoroutineContext) this else context.fold(this, ContextOperator(1)) as CoroutineContext
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder("[")
        // Kind 0 joins element strings with ", ", so elements A then B print as "[A, B]".
        val contents = fold("", ContextOperator(0)) as String
        stringBuilder.append(contents).append(']')
        return stringBuilder.toString()
    }
}
