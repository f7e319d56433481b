// Cut from app/bluetooth/devices/DeviceListContent.kt (built; variant 0, the Bluetooth picker's
// list): its variant 1, the device's paired-device list backed by app.display.SettingsViewModel.
// Stays out: the route for those devices is served by PagerScreens.ConnectionScreen, and its items
// (OptionsHeaderItem, LoadingCardItem, PairedSectionHeader, NoResultsItem, PairedDeviceItem,
// ItemKeySelector) exist nowhere.
package app.bluetooth.devices

import activity.ResultLauncher
import android.content.Context
import androidx.compose.remote.creation.compose.state.DeviceKeySelector
import app.common.NoResultsItem
import app.display.PairedDeviceItem
import app.display.PairedSectionHeader
import app.display.SettingsViewModel
import app.settings.ItemKeySelector
import app.settings.LoadingCardItem
import app.settings.OptionsHeaderItem
import lambdas.ComposableLambda
import lazy.LazyListScope
import navigation.NavController
import runtime.MutableState
import snapshots.ListItemKey
import snapshots.SnapshotStateList

    /**
     * Builds the variant 1 instance for the paired-device list. The list, the view model, the
     * NavController and the states are only stored here and are read later in invoke.
     */
    constructor(
        targetName: SnapshotStateList<*>,
        connectionModel: SettingsViewModel,
        source: MutableState<*>,
        selectedState: MutableState<*>,
        scanState: MutableState<*>,
        pairingState: MutableState<*>,
        errorState: NavController,
        loadingState: MutableState<*>,
        devicesState: MutableState<*>,
        itemsState: MutableState<*>
    ) : super() {
        this.variant = 1
        // model keeps the SnapshotStateList from the targetName parameter, and source keeps the
        // SettingsViewModel from connectionModel; invoke casts both back by these field names.
        this.model = targetName
        this.source = connectionModel
        // Here the fields are filled in a different order from the parameters: source goes to
        // itemsState, the NavController goes to dependency, and each remaining state moves one
        // field over. The casts in invoke depend on this exact mapping.
        this.itemsState = source
        this.selectedState = selectedState
        this.scanState = scanState
        this.pairingState = pairingState
        this.dependency = errorState
        this.errorState = loadingState
        this.loadingState = devicesState
        this.devicesState = itemsState
    }

            else -> {
                // source holds the SettingsViewModel, which the options header gets together with
                // the itemsState, selectedState and scanState fields.
                val connectionModel = source as SettingsViewModel

                val optionsHeaderItem = OptionsHeaderItem(
                    connectionModel,
                    itemsState,
                    selectedState,
                    scanState
                )
                // The order of items is fixed: options header, loading card, paired-section
                // header, then either the empty notice or one row per paired device.
                listScope.item(
                    content = ComposableLambda(-663977806, optionsHeaderItem, true)
                )

                // dependency holds the NavController from the errorState parameter. This local
                // source shadows the field for the rest of the branch, so the loading card and the
                // device rows get the NavController, not the view model.
                val source = dependency as NavController

                // After the field shift, errorState, loadingState and devicesState here hold the
                // constructor's loadingState, devicesState and itemsState arguments.
                val loadingCardItem = LoadingCardItem(
                    pairingState,
                    source,
                    errorState,
                    loadingState,
                    devicesState
                )
                listScope.item(
                    content = ComposableLambda(-713812069, loadingCardItem, true)
                )

                // This list is read directly rather than through a state, so changes to it are
                // seen through the SnapshotStateList itself.
                val targetName = model as SnapshotStateList<*>

                // The same loadingState field goes to the section header, the empty notice and
                // every device row, so all three read one state.
                val pairedHeaderItem = PairedSectionHeader(targetName, loadingState, 0)
                listScope.item(
                    content = ComposableLambda(157009530, pairedHeaderItem, true)
                )

                val pairedList = targetName
                // An empty list adds a single NoResultsItem in place of device rows, so items is
                // never called with a count of 0.
                if (pairedList.isEmpty()) {
                    val noResultsItem = NoResultsItem(loadingState, 8)
                    listScope.item(
                        content = ComposableLambda(1432372471, noResultsItem, true)
                    )
                } else {
                    // Both item lambdas reuse the key 802480018. They never end up in the same
                    // list, because variant selects only one of the two branches.
                    listScope.items(
                        count = pairedList.size,
                        key = ListItemKey(ItemKeySelector(5), 6, pairedList),
                        contentType = ItemContentType(pairedList, 4),
                        itemContent = ComposableLambda(
                            802480018,
                            PairedDeviceItem(pairedList, pairingState, source, loadingState, devicesState),
                            true
                        )
                    )
                }
            }
