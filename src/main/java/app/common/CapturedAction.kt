/*
 * invoke dispatches on kind: kind 3 toggles the section whose key is the captured config value,
 * and every other kind, not only 4, calls target with value. A target or value of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.common

import app.config.ui.ConfigViewModel
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat

/**
 * A click that runs with the values it captured: kind 3 folds or unfolds a config section
 * (ConfigViewModel, its header row), kind 4 selects an item (the select callback, the item).
 */
class CapturedAction(private val kind: Int, private val target: Any?, private val value: Any?, private val flag: Boolean) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (target as ConfigViewModel).toggleSection((value as ConfigValueFlat).key)
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }
}
