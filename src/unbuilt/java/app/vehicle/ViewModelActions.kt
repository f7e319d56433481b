/*
 * Starts the screen's button tasks. Each raises the loading flag, takes the Context from the
 * NavController on the calling thread, and runs the matching task on Dispatchers.IO in the view
 * model's scope.
 */
package app.vehicle

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// -- Button handlers that run background tasks with the navigation context -----

fun startPrimaryTask(viewModel: VehicleViewModel, navController: NavController) {
    val context = navController.context
    viewModel._loading.value.value = true
    // The coroutine is cancelled along with viewModelScope when the view model is cleared.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        primaryTask(context, viewModel)
    }
}

/**
 * Delegates to reload, which raises loading and clears the selections itself.
 */
fun reloadFromNavigation(viewModel: VehicleViewModel, navController: NavController) {
    viewModel.reload(navController.context)
}

fun startSecondaryTask(viewModel: VehicleViewModel, navController: NavController) {
    val context = navController.context
    viewModel._loading.value.value = true
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        secondaryTask(context, viewModel)
    }
}

fun startTertiaryTask(viewModel: VehicleViewModel, navController: NavController) {
    val context = navController.context
    viewModel._loading.value.value = true
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        tertiaryTask(context, viewModel)
    }
}
