// Maps the obfuscated foundation call J.z_2.j onto Modifier.clickable (compiled default mask last).
package J

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object z_2 {
    /**
     * Bit 0 of default forces enabled to true, so default 1 with enabled false still gives a
     * clickable modifier; onClickLabel is dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(enabled = enabled || (default and 1) != 0, onClick = onClick)
}
