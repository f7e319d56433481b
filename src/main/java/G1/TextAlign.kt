// Maps the obfuscated G1.k (TextAlign's boxing constructor) onto androidx.compose.ui.text.style.TextAlign.
package G1

import androidx.compose.ui.text.style.TextAlign

/**
 * Returns the first alignment whose hashCode equals value; an unmatched value makes first throw.
 */
fun k(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
