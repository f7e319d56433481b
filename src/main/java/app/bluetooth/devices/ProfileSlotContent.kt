package app.bluetooth.devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import components.TypeFilterBar

/**
 * Composable content for several list and sheet slots.
 * Handles 4 cases based on the `kind` parameter:
 *   0 - TypeFilterBar (list header)
 *   1 - Crash file card content
 *   2 - Video settings sheet content
 *   any other - Phone chips of a vehicle profile
 * (kinds 1, 2 and the phone chips wait in src/unbuilt: ProfileSlotContentKinds.kt)
 */
internal class ProfileSlotContent(
    private val payload: Any,
    private val kind: Int,
    private val input: Any
) : (Any, Composer, Int) -> Unit {

    /** The compiled shape LazyListScope.item calls (a composable class gets no generic bridge). */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = l0.run(composer) { Content(scope) }

    @Composable
    fun Content(scope: Any) {
        // The kind decides how payload and input are cast. A pair that does not match its kind
        // throws ClassCastException during composition. The secondary constructor always sets kind
        // 3, which lands in the else branch.
        when (kind) {
            0 -> {
                // TypeFilterBar
                val selectedTypeFilters = (input as State<*>).value
                val vm = payload as BluetoothController
                // The Set cast is unchecked, so the element type is not verified at runtime.
                TypeFilterBar(
                    selected = selectedTypeFilters as Set<DeviceTypeFilter>,
                    onToggle = vm::toggleTypeFilter,
                    onClear = vm::clearTypeFilters
                )
            }
        }
    }
}
