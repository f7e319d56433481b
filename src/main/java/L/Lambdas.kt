// Maps the obfuscated R8-merged semantics lambda L.e_2 onto its body: kind 6 = selectableGroup().
package L

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/**
 * Returns a semantics block that marks the node as a selectable group, whatever kind is passed.
 */
@Suppress("UNUSED_PARAMETER")
fun e_2(kind: Int): SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }
