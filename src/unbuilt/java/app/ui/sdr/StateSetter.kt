/*
 * Stores the single argument into state.value and always returns Unit. caseIndex 0 casts the
 * argument to Boolean and every other caseIndex casts it to String, so a null or wrongly typed
 * argument throws.
 */
package app.ui.sdr

import v0.Y_2

class StateSetter(
    @JvmField val state: Y_2,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        it: Any?
    ): Any {
        when (caseIndex) {
            // Sets boolean state
            0 -> {
                val flag = it as Boolean
                state.value = flag
            }

            // Sets string state
            1 -> {
                val text = it as String
                state.value = text
            }

            // Sets string state
            else -> {
                val text = it as String
                state.value = text
            }
        }
        return Unit
    }
}
