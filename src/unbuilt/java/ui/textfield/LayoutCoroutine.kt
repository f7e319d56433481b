/*
 * Builds several blocks from one session state, nests some inside others, and passes the resulting
 * H_2 to L6.a_2.o with this scope.
 */
package ui.textfield

import L.C_2
import L.H_2
import V.U_2
import V.V_2
import V.c0_2
import e1.w_2

/**
 * Builds the handlers for [sessionState] and runs them in this scope.
 */
internal suspend fun w_2.layout(sessionState: c0_2) {
    val indicatorBlock = U_2(sessionState, 0)

    val leftIconBlock = V_2(sessionState, 0)

    val rightIconBlock = V_2(sessionState, 1)

    val measureBlock = I0.a_2(6, sessionState)

    val constraintsBlock = C_2(0, indicatorBlock)

    val wrappedLeftIconBlock = H.i0(5, leftIconBlock)

    val defaultBlock = C2.a_2(9)

    // indicatorBlock reaches H_2 only through constraintsBlock, and leftIconBlock only through
    // H.i0, and the last argument is null.
    val layoutRequest =
        H_2(
            defaultBlock,
            constraintsBlock,
            measureBlock,
            rightIconBlock,
            wrappedLeftIconBlock,
            null,
        )

    L6.a_2.o(this, layoutRequest)
}
