// Maps the obfuscated Q0.d_2.t onto androidx.compose.ui.focus.onFocusChanged.
package Q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

object d_2 {
    /**
     * Wraps the untyped callback so each FocusState change reaches it as Any?; the callback must
     * cast it back to FocusState itself.
     */
    fun t(modifier: Modifier, onFocusChanged: (Any?) -> Unit): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
