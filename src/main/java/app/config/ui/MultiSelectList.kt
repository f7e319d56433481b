/*
 * Draws a multi-select row as FilterChips in a FlowRow, one per option, with a 2 dp padding. The
 * selection comes from selected.value. Each chip's click toggles its option through
 * ToggleConfigSetAction, which also receives edited, the row and the view model.
 */
package app.config.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat

/**
 * The chips of a multi-select config row (ConfigComposables kind 0, which stays out of the build
 * with its other kinds): one FilterChip per option, labelled by CheckmarkTextContent, toggled by
 * ToggleConfigSetAction.
 */
class MultiSelectList(
    private val options: List<String>,
    private val selected: MutableState<*>,
    private val edited: MutableState<*>,
    private val flat: ConfigValueFlat,
    private val viewModel: ConfigViewModel,
    @Suppress("unused") private val kind: Int
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = l0.run(composer) {
        for (key in options) {
            // selected.value must be a Set; membership is checked again on every composition.
            val isSelected = key in (selected.value as Set<*>)
            // Keying remember on isSelected rebuilds the action whenever the selection flips, so
            // it always carries the opposite of the current state. A selected "a" gets false, and
            // a click deselects it.
            val onClick = remember(isSelected, key, selected, edited) {
                ToggleConfigSetAction(!isSelected, key, selected, edited, flat, viewModel)
            }
            FilterChip(
                isSelected, { onClick.invoke() },
                { CheckmarkTextContent(key, isSelected).invoke(currentComposer, 0) },
                Modifier.padding(2.dp)
            )
        }
    }
}
