// Maps the obfuscated androidx.lifecycle names onto the real library.
package androidx.lifecycle

typealias s_2 = LifecycleCoroutineScope

/** b0_2.j = ViewModel.viewModelScope. */
object b0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
