// Maps the obfuscated foundation-layout names of package O onto androidx.compose.foundation.layout
// (the @PublishedApi internal ones through O/Layouts.java): e_2.v/x = padding with a compiled
// default mask, e_2.a = FlowRow, v0_2.a / v_2.a = row / column measure policy,
// z0_2.a = RowScopeInstance (a = weight, c = alignByBaseline), k0_2 = the weight modifier
// (LayoutWeightElement).
package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * True when the given bit is set in the mask: 5 (binary 0101) gives true for bit 2 and false for
 * bit 1.
 */
private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

object e_2 {
    /**
     * A set bit replaces that side with 0 dp instead of the passed value: default 2 with
     * horizontal 8 and vertical 4 gives padding(8.dp, 0.dp).
     */
    fun v(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = modifier.padding(
        (if (default.isDefault(0)) 0f else horizontal).dp, (if (default.isDefault(1)) 0f else vertical).dp
    )

    /**
     * Bits 0 to 3 of default zero start, top, end and bottom in that order: default 5 with every
     * side 8 gives start 0, top 8, end 0, bottom 8.
     */
    fun x(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        (if (default.isDefault(0)) 0f else start).dp, (if (default.isDefault(1)) 0f else top).dp,
        (if (default.isDefault(2)) 0f else end).dp, (if (default.isDefault(3)) 0f else bottom).dp
    )

    /**
     * Only modifier and content reach FlowRow, so its own arrangement, alignment and item limits
     * apply. content must be a ComposableLambda; it is invoked with the row scope, the current
     * composer and changed 0, and any other type makes the cast throw.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        modifier: Modifier, horizontalArrangement: Any?, verticalArrangement: Any?, itemVerticalAlignment: Any?,
        maxItemsInEachRow: Int, maxLines: Int, content: Any, composer: Composer, changed: Int, default: Int
    ) = l0.run(composer) {
        FlowRow(modifier) { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0) }
    }
}

object v0_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.row(arrangement, alignment, composer, changed)
}

object v_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.column(arrangement, alignment, composer, changed)
}

object z0_2 {
    /**
     * The one shared RowScopeInstance, so a and c below can be called on it outside a Row's
     * content lambda.
     */
    val a: RowScope = Layouts.ROW_SCOPE
}

/**
 * Applies the scope's weight to the given modifier; fill true makes the child take its whole share
 * of the leftover width.
 */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

/**
 * Aligns the child by its first baseline with its row siblings.
 */
fun RowScope.c(modifier: Modifier): Modifier = modifier.alignByBaseline()

/**
 * Builds a weight modifier without a Row's content lambda by calling a on the shared scope with an
 * empty Modifier: k0_2(1f, true) matches Modifier.weight(1f, true) inside a Row.
 */
fun k0_2(weight: Float, fill: Boolean): Modifier = z0_2.a.a(Modifier, weight, fill)
