/*
 * Runs the service discovery fetch through WifiRepository and writes the outcome into a
 * ServiceViewModel's states. Both branches clear loading, so loading ends false whichever way the
 * fetch goes.
 */
package app.proxy.ui

import app.bt.BtResult
import app.bt.BtSuccessResult
import app.proxy.WifiRepository

// Loads the service discovery and publishes the outcome to the view model's states.
internal class ServiceLoadLambda(
    val viewModel: ServiceViewModel,
) {
    suspend fun load() {
        val result: BtResult = WifiRepository.runBlockingWithContext({ ServiceFetchLambda().invoke() }, false)
        if (result is BtSuccessResult<*>) {
            viewModel._errorMessage.value.value = result.value
            viewModel._loading.value.value = false
            viewModel.failedState.value.value = false
        } else {
            viewModel._loading.value.value = false
            viewModel.failedState.value.value = true
        }
    }
}
