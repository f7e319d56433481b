package app.screens

import androidx.compose.runtime.MutableState

/**
 * A dialog button's click over one state (app.battery.ScreenContent): kinds 9 and 10, the battery
 * page's error dialog buttons, close the dialog by clearing its message.
 */
class StateActionLambda(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<String>).value = ""
    }
}
