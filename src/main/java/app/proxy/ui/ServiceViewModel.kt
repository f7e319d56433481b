/*
 * Holds the loading, failed and fetched-value states for the service discovery load, each a
 * Compose MutableState wrapped in a StateFlow. Content starts a load whenever
 * observeLifecycleEvents runs its callback, and ServiceLoadLambda later fills the states.
 */
package app.proxy.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.compose.util.observeLifecycleEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ServiceViewModel : ViewModel() {
    val _loading = MutableStateFlow(mutableStateOf(false))
    val loadingState: StateFlow<MutableState<Boolean>> = _loading.asStateFlow()

    val _failed = MutableStateFlow(mutableStateOf(false))
    val failedState: StateFlow<MutableState<Boolean>> = _failed.asStateFlow()

    val _errorMessage = MutableStateFlow(mutableStateOf<Any?>(null))
    val errorMessageState: StateFlow<MutableState<Any?>> = _errorMessage.asStateFlow()

    @Composable
    fun Content(navController: NavController) {
        observeLifecycleEvents {
            // Loading is set before the launch, so it is already true when the coroutine starts.
            // Writes go through .value.value, which changes the inner MutableState while each flow
            // keeps the same holder.
            _loading.value.value = true
            viewModelScope.launch { ServiceLoadLambda(this@ServiceViewModel).load() }
        }
    }
}
