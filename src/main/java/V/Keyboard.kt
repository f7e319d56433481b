// Maps the obfuscated V.S_2 (KeyboardOptions' compiled constructor) onto
// androidx.compose.foundation.text.KeyboardOptions: the first value is the keyboard type.
package V

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Picks the KeyboardType whose hashCode equals keyboardType from these nine; imeAction and default
 * are not read, so the options keep the default IME action, and an unmatched value makes first
 * throw NoSuchElementException.
 */
@Suppress("UNUSED_PARAMETER")
fun S_2(keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
    ).first { it.hashCode() == keyboardType })
