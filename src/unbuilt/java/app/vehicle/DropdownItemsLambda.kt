/*
 * Builds the item content for the maker and variant dropdown menus. Each function returns a
 * ColumnScope composable lambda that emits one DropdownMenuItem per list entry, labelled with the
 * entry's name. A click forwards the entry's list index and the entry itself to selectMaker or
 * selectVariant, along with the shared expanded state, the selection state and the view model.
 */
package app.vehicle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant

// -----------------------------------------------------------------------------
// Dropdown menu items for the maker and variant lists. A click closes the menu
// and selects the item.
// -----------------------------------------------------------------------------

fun makerDropdownItems(
    makers: SnapshotStateList<Maker>,
    selectedMaker: MutableState<Pair<Int, String>>,
    viewModel: VehicleViewModel,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    makers.forEachIndexed { index, maker ->
        DropdownMenuItem(
            text = { Text(maker.name) },
            onClick = { selectMaker(expanded, selectedMaker, index, maker, viewModel) },
        )
    }
}

/**
 * The SnapshotStateList is read inside the lambda, so a change to the list recomposes the menu
 * with a fresh item set, and an empty list gives an empty menu.
 */
fun variantDropdownItems(
    variants: SnapshotStateList<MakerModelVariant>,
    selectedVariant: MutableState<Pair<Int, String>>,
    viewModel: VehicleViewModel,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    variants.forEachIndexed { index, variant ->
        DropdownMenuItem(
            text = { Text(variant.name) },
            onClick = { selectVariant(expanded, selectedVariant, index, variant, viewModel) },
        )
    }
}
