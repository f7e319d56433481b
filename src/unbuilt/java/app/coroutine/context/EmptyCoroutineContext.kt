/*
 * Acts as the context with no elements. fold returns the initial value, get finds nothing, and
 * minusKey and plus return an operand unchanged. Other code tests for emptiness by comparing to
 * this object by reference.
 */
package app.coroutine.context

import functions.ResultFunction2
import java.io.Serializable

object EmptyCoroutineContext : CoroutineContext, Serializable {
    override fun fold(initial: Any?, operation: ResultFunction2) = initial
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun get(key: Key<*>): Element? = null
    override fun hashCode(): Int = 0
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun toString(): String = "EmptyCoroutineContext"
}
