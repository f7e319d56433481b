/*
 * Measures one child for a horizontally scrolling text field. It picks either the incoming
 * constraints or a widened copy, keeps the reported width within the incoming bound, and passes a
 * value from w0_2 as the last argument to scope.g. The scroll position, cursor offset, transformed
 * text and layout provider are kept as data-class fields.
 */
package ui.textfield

import A1.J_2
import H1.a_2
import O.w0_2
import V.s0
import i1.C_2
import i1.P_2
import i1.S_2
import i1.T_2

/**
 * Layout modifier that measures its content with unbounded width when needed and
 * reports a width clamped to the incoming constraints.
 */
internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: s0,
    val cursorOffset: Int,
    val transformedText: J_2,
    val textLayoutResultProvider: () -> Any?,
) : C_2 {
    override fun e(
        scope: T_2,
        measurable: P_2,
        constraints: Long,
    ): S_2 {
        // When b0 of the child at a_2.g(constraints) is below a_2.h(constraints), the constraints
        // are used unchanged; otherwise a_2.a copies them with Int.MAX_VALUE in the third slot.
        val placeable =
            measurable.e(
                if (measurable.b0(a_2.g(constraints)) < a_2.h(constraints)) {
                        constraints
                    } else {
                        a_2.a(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
                    },
            )

        // A child measured 900 wide against a bound of 300 still reports 300.
        val width = minOf(placeable.a, a_2.h(constraints))
        val height = placeable.e
        val cursorRect = w0_2(this, scope, placeable, width, 2)
        return scope.g(
            width,
            height,
            emptyMap(),
            cursorRect,
        )
    }
}
