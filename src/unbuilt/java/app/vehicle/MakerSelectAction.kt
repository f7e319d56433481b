/*
 * Click callback for a model entry: records the chosen model, resets the variant choice and loads
 * that model's variants on an IO coroutine, with the maker name taken from selection.
 */
package app.vehicle

import androidx.lifecycle.viewModelScope
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MakerSelectAction(
    private val loading: MutableValue<Boolean>,
    private val variantInfo: MutableValue<Pair<Int, String>>,
    private val makerId: Int,
    private val model: MakerModel,
    private val viewModel: VehicleViewModel,
    private val selection: MutableValue<Pair<Int, String>>,
) : () -> Unit {
    override fun invoke() {
        loading.value = false
        variantInfo.value = makerId to model.name
        val maker = selection.value.second
        val modelName = model.name

        // Set before launching so loading shows until loadModelVariants clears it.
        viewModel.loading.value.value = true
        viewModel.variantSelection.value.value = 0 to ""
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadModelVariants(maker, modelName)
        }
    }
}
