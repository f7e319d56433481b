// Maps the obfuscated z1.o_2 (FontWeight.Companion) onto androidx.compose.ui.text.font.FontWeight:
// x = SemiBold.
package z1

import androidx.compose.ui.text.font.FontWeight

object o_2 {
    val x = FontWeight.SemiBold
}
