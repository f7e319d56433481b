/*
 * Hands this scope and a p_2 built from scrollState with tag 1 to J1_2.d.
 */
package ui.textfield

import L.J1_2
import V.p_2
import e1.w_2
import g0.j0

internal suspend fun w_2.focusRequest(scrollState: j0) {
    J1_2.d(this, null, p_2(scrollState, 1), 7)
}
