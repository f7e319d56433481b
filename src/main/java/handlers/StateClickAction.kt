package handlers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A click that writes a state: kind 11 clears it (the SDR-UI phone chips' "no phone" chip). */
class StateClickAction(private val state: State<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 11) (state as MutableState<Any?>).value = null
    }
}
