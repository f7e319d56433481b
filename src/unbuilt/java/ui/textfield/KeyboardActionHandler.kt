package ui.textfield

import Q0.l_2
import V.Q_2
import l1.D0_2

/**
 * Class to handle keyboard actions.
 */
class KeyboardActionHandler(
    private val keyboardController: D0_2?,
) {
    /**
     * Both lateinit fields must be set before performImeAction runs, or reading them throws.
     */
    lateinit var keyboardActions: Q_2

    lateinit var focusManager: l_2

    /**
     * Runs the custom action set for the IME action [i], or its default behaviour if none is set.
     * Returns whether the action was handled.
     */
    fun performImeAction(i: Int): kotlin.Boolean {
        // Custom callback to be executed in response to ImeAction
        val callback: ((KeyboardActionHandler) -> Unit)? =
            if (A1.l_2.a(
                    i,
                    7,
                )
            ) {
                keyboardActions.a
            } else if (A1.l_2.a(i, 2)) {
                keyboardActions.b
            } else if (A1.l_2.a(i, 6)) {
                keyboardActions.c
            } else if (A1.l_2.a(i, 5)) {
                keyboardActions.d
            } else if (A1.l_2.a(i, 3)) {
                keyboardActions.e
            } else if (A1.l_2.a(i, 4)) {
                keyboardActions.f
            } else if (A1.l_2.a(i, 1) || A1.l_2.a(i, 0)) {
                // Values 1 and 0 have no custom slot, so they return false.
                null
            } else {
                // Any other value throws IllegalStateException instead of returning false.
                error("invalid ImeAction")
            }

        when {
            // A custom callback always wins; defaults for 6, 5 and 7 run only when their slot is
            // null.
            callback != null -> callback.invoke(this)
            A1.l_2.a(i, 6) -> {
                focusManager.h(1, true)
            } // Move focus
            A1.l_2.a(i, 5) -> {
                focusManager.h(2, true)
            } // Move focus
            A1.l_2.a(i, 7) -> {
                // Without a keyboard controller, action 7 reports as unhandled.
                keyboardController?.a() ?: return false
            }

            else -> return false
        }
        return true
    }
}
