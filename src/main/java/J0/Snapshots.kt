// Maps the obfuscated snapshot names of package J0 onto androidx.compose.runtime.snapshots:
// y_2 = SnapshotStateMap; a_2 is an R8-merged setter lambda (kind 7: a check sets the state to
// the captured value).
package J0

import androidx.compose.runtime.MutableState

typealias y_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>

/**
 * Each call writes the captured value into state, whatever kind holds.
 */
@Suppress("UNUSED_PARAMETER")
class a_2(private val state: MutableState<Any?>, private val kind: Int, private val value: Any?) : (Any?) -> Unit {
    // The argument is ignored, so calling twice with opposite values still leaves state at the
    // captured value.
    override fun invoke(checked: Any?) {
        state.value = value
    }
}
