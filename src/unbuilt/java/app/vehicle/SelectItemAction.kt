/*
 * Handles a dropdown pick in a fixed order: close the menu, record the chosen index and name, and
 * raise the loading flag. It then starts the load on the IO dispatcher in the view model's scope.
 */
package app.vehicle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------------
// Selection handlers for the dropdown items
// -----------------------------------------------------------------------------

fun selectMaker(
    expanded: MutableState<Boolean>,
    selectedMaker: MutableState<Pair<Int, String>>,
    index: Int,
    maker: Maker,
    viewModel: VehicleViewModel,
) {
    expanded.value = false
    selectedMaker.value = Pair(index, maker.name)
    val name = maker.name
    // Loading is set on the calling thread before the coroutine starts, so the UI shows it at
    // once.
    viewModel._loading.value.value = true
    // A new maker clears the model and variant selections.
    viewModel._selectedModel.value.value = Pair(0, "")
    viewModel._selectedVariant.value.value = Pair(0, "")
    // The coroutine belongs to viewModelScope, so it is cancelled when the view model is cleared,
    // and loadModels receives the maker name captured above.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        loadModels(viewModel, name)
    }
}

/**
 * Unlike selectMaker, this keeps the maker and model selections and calls loadVariant instead.
 */
fun selectVariant(
    expanded: MutableState<Boolean>,
    selectedVariant: MutableState<Pair<Int, String>>,
    index: Int,
    variant: MakerModelVariant,
    viewModel: VehicleViewModel,
) {
    expanded.value = false
    selectedVariant.value = Pair(index, variant.name)
    val name = variant.name
    viewModel._loading.value.value = true
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        loadVariant(viewModel, name)
    }
}
