/*
 * Applies one config row's input to the shared edited map under the row's key, or rebuilds the
 * view model's rows when an integer field loses focus.
 */
package app.config.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat

/**
 * A config row's edit, kept in the edited values by the row's key: kind 0 a string field's text,
 * 1 an integer field losing focus (rebuilds the rows), 2 an integer field's text (a number when it
 * reads as one), 3 a boolean switch.
 */
class ConfigValueChange(
    private val edited: MutableState<*>,
    private val flat: ConfigValueFlat,
    private val viewModel: ConfigViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        // edited.value is read on every call, so after load() swaps in a new map the edit lands in
        // the current one.
        val values = edited.value as MutableMap<Any?, Any?>
        // Kind 2 and any other kind: "42" is stored as 42L, while "4x", "" or a number beyond
        // Long's range stays as the typed string.
        when (kind) {
            0, 3 -> values[flat.key] = input
            1 -> if (!(input as FocusState).isFocused) viewModel.refresh()
            else -> values[flat.key] = (input as String).toLongOrNull() ?: input
        }
    }
}
