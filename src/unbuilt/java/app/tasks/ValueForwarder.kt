package app.tasks

import kotlin.jvm.internal.Ref

// Passes each received value on to H.e_2.j together with the captured arguments.
class ValueForwarder(
    @JvmField val sizeRef: Ref.ObjectRef<Any?>,
    @JvmField val density: Float,
    @JvmField val handle: H.j,
    @JvmField val config: H.o_2,
    @JvmField val onUpdate: Function1<*, *>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val size = value as Long
        // Throws if sizeRef has not been set before the first value arrives.
        val sizeVal = sizeRef.element!! as H.m_2
        H.e_2.j(sizeVal, size, density, handle, config, onUpdate)
        return Unit
    }
}
