// Maps the obfuscated flow names of package e8 onto kotlinx.coroutines.flow: O_2 = MutableStateFlow,
// E_2.b = MutableStateFlow(value), z_2 = ReadonlyStateFlow (private there: asStateFlow).
package e8

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias O_2 = MutableStateFlow<Any?>
typealias z_2 = StateFlow<Any?>

object E_2 {
    fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

fun z_2(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()
