// Maps the obfuscated semantics names of package s1 onto androidx.compose.ui.semantics:
// j = Role's boxing constructor, p_2.a = Modifier.semantics.
package s1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

fun j(value: Int): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Image, Role.DropdownList).first { it.hashCode() == value }

object p_2 {
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
