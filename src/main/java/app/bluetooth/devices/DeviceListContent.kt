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

// Variant 0 fills the device list of a BluetoothController, variant 1 the list backed by a SettingsViewModel.
class DeviceListContent : Function1<Any?, Any?> {

    /**
     * The constructor sets variant, and variant decides which casts invoke applies to the untyped
     * fields.
     */
    private val variant: Int

    private val model: Any

    private val source: Any

    private val itemsState: MutableState<*>

    private val selectedState: MutableState<*>

    private val scanState: MutableState<*>

    private val pairingState: MutableState<*>

    private val errorState: MutableState<*>

    private val loadingState: MutableState<*>

    private val devicesState: MutableState<*>

    private val dependency: Any

    constructor(
        targetName: BluetoothController,
        connectionModel: Context,
        source: ResultLauncher,
        itemsState: MutableState<*>,
        selectedState: MutableState<*>,
        scanState: MutableState<*>,
        pairingState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        devicesState: MutableState<*>
    ) : super() {
        this.variant = 0
        this.model = targetName
        this.source = connectionModel
        // The ResultLauncher is kept in dependency, not in source; source holds the Context.
        this.dependency = source
        this.itemsState = itemsState
        this.selectedState = selectedState
        this.scanState = scanState
        this.pairingState = pairingState
        this.errorState = errorState
        this.loadingState = loadingState
        this.devicesState = devicesState
    }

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

    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as LazyListScope

        when (variant) {
            0 -> {
                val targetName = model as BluetoothController
                val connectionModel = source as Context
                val source = dependency as ResultLauncher

                val metadataHeaderItem = MetadataHeaderItem(
                    targetName,
                    connectionModel,
                    source,
                    itemsState,
                    selectedState,
                    scanState,
                    pairingState,
                    errorState
                )
                listScope.item(
                    content = ComposableLambda(1855321906, metadataHeaderItem, true)
                )

                val pairedHeaderItem = PairedHeaderItem(targetName, 0, loadingState)
                listScope.item(
                    content = ComposableLambda(1805487643, pairedHeaderItem, true)
                )

                // The list is read once during this call, so the empty check and the item count
                // below work from the same snapshot.
                val deviceList = devicesState.value as List<*>
                // When the list is empty a single placeholder item replaces the device rows, which
                // keeps the lazy list from ever being empty.
                if (deviceList.isEmpty()) {
                    listScope.item(
                        content = EmptyDeviceList.content
                    )
                } else {
                    // Keys come from the device list, so rows keep their state when entries move
                    // around.
                    listScope.items(
                        count = deviceList.size,
                        key = ListItemKey(DeviceKeySelector(29), 4, deviceList),
                        contentType = ItemContentType(deviceList, 0),
                        itemContent = ComposableLambda(
                            802480018,
                            DeviceItemContent(deviceList, connectionModel, targetName, scanState),
                            true
                        )
                    )
                }
            }

            else -> {
                val connectionModel = source as SettingsViewModel

                val optionsHeaderItem = OptionsHeaderItem(
                    connectionModel,
                    itemsState,
                    selectedState,
                    scanState
                )
                listScope.item(
                    content = ComposableLambda(-663977806, optionsHeaderItem, true)
                )

                val source = dependency as NavController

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

                val pairedHeaderItem = PairedSectionHeader(targetName, loadingState, 0)
                listScope.item(
                    content = ComposableLambda(157009530, pairedHeaderItem, true)
                )

                val pairedList = targetName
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
        }
        return Unit
    }
}
