package ui.textfield

import V.Z_2
import V.c0_2
import e1.w_2

/**
 * Runs the session block for [sessionState] in this scope.
 */
internal suspend fun w_2.inputSession(sessionState: c0_2) {
    // The second Z_2 argument is null; sessionState is the only input.
    L6.a_2.o(this, Z_2(sessionState, null))
}
