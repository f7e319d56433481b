// Maps the obfuscated semantics names of package s1 onto androidx.compose.ui.semantics:
// j = Role's boxing constructor.
package s1

import androidx.compose.ui.semantics.Role

fun j(value: Int): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Image, Role.DropdownList).first { it.hashCode() == value }
