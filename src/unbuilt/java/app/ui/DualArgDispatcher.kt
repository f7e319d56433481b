/*
 * Routes a two-argument call to one of two handlers chosen by variant. Variant 0 renders content
 * with a composer and an integer; any other variant launches a coroutine that hands a packed
 * offset to a drag handler.
 */
package app.ui

import kotlin.jvm.internal.a_2

import kotlinx.coroutines.launch

import runtime.ComposerHandle

import scroll.DragHandlerNode

import unit.PackedOffset

/**
 * Two-argument function reference; [variant] selects which receiver method is called.
 */
class DualArgDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val variant: Int,
) : a_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> {
            (this.a as ComposableContent).content(p1 as ComposerHandle?, (p2 as Number).toInt())
            Unit
        }
        else -> {
            // The packed offset is read before launching, so the coroutine uses this call's value.
            val offset = (p1 as PackedOffset).packedValue
            val node = this.a as DragHandlerNode
            node.host.scope().launch { node.dispatchOffset(offset) }
            Unit
        }
    }
}
