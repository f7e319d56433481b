// Maps the obfuscated ui names of package L0 onto androidx.compose.ui: s_2 = Modifier,
// p_2.a = the Modifier companion, c_2.A/B/D = Alignment.Top/CenterVertically/Start,
// a_2.d = materializeModifier (L0/a_2.java: @PublishedApi internal in Kotlin).
package L0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias s_2 = Modifier

object p_2 {
    val a: Modifier = Modifier
}

object c_2 {
    val A: Alignment.Vertical = Alignment.Top
    val B: Alignment.Vertical = Alignment.CenterVertically
    val D: Alignment.Horizontal = Alignment.Start
}
