// Maps the obfuscated T.c_2.b onto androidx.compose.foundation.selection.selectable.
package T

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object c_2 {
    fun b(modifier: Modifier, selected: Boolean, role: Role, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, role = role, onClick = onClick)
}
