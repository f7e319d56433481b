/*
 * Fills a lazy list for a BluetoothController. When invoked with a LazyListScope, it appends two
 * header items, then either one placeholder item or one row per device. The constructor only
 * captures its arguments, and invoke casts them back and passes them to the item content classes.
 */
package app.bluetooth.devices

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import androidx.compose.remote.creation.compose.state.DeviceKeySelector
import lambdas.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import snapshots.ListItemKey

// Variant 0 fills the device list of a BluetoothController, variant 1 the list backed by a SettingsViewModel
// (variant 1 stays in src/unbuilt: DeviceListContentPaired.kt; its route is served by ConnectionScreen).
class DeviceListContent : Function1<Any?, Any?> {

    private val variant: Int

    private val model: Any

    /**
     * Holds the Context passed as connectionModel, while dependency holds the launcher passed as
     * source; invoke casts each field back by this mapping.
     */
    private val source: Any

    private val itemsState: State<*>

    private val selectedState: State<*>

    private val scanState: State<*>

    private val pairingState: State<*>

    private val errorState: State<*>

    private val loadingState: State<*>

    private val devicesState: State<*>

    private val dependency: Any

    constructor(
        targetName: BluetoothController,
        connectionModel: Context,
        source: ActivityResultLauncher<Array<String>>,
        itemsState: State<*>,
        selectedState: State<*>,
        scanState: State<*>,
        pairingState: State<*>,
        errorState: State<*>,
        loadingState: State<*>,
        devicesState: State<*>
    ) : super() {
        this.variant = 0
        this.model = targetName
        this.source = connectionModel
        this.dependency = source
        this.itemsState = itemsState
        this.selectedState = selectedState
        this.scanState = scanState
        this.pairingState = pairingState
        this.errorState = errorState
        this.loadingState = loadingState
        this.devicesState = devicesState
    }

    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as LazyListScope

        // Only branch 0 exists, and the constructor always sets 0; any other value would add no
        // items.
        when (variant) {
            0 -> {
                val targetName = model as BluetoothController
                val connectionModel = source as Context
                val source = dependency as ActivityResultLauncher<Array<String>>

                // The State casts are unchecked, so a holder with a different value type fails
                // only when the content reads it.
                @Suppress("UNCHECKED_CAST")
                val metadataHeaderItem = ConnectionItemContent(
                    targetName,
                    connectionModel,
                    source,
                    itemsState as State<String?>,
                    selectedState as State<String?>,
                    scanState as State<String?>,
                    pairingState as State<Boolean>,
                    errorState as State<String?>
                )
                listScope.item(
                    content = ComposableLambda(1855321906, metadataHeaderItem, true)
                )

                // Added after the connection item, so it is the second entry in the list.
                val pairedHeaderItem = ProfileSlotContent(targetName, 0, loadingState)
                listScope.item(
                    content = ComposableLambda(1805487643, pairedHeaderItem, true)
                )

                // Read once during invoke, so the row count comes from this snapshot. An empty
                // list gives a single placeholder item rather than no entries.
                val deviceList = devicesState.value as List<*>
                if (deviceList.isEmpty()) {
                    listScope.item(
                        content = EmptyDeviceList.content
                    )
                } else {
                    // With three devices, count is 3, and the key, content type and row content
                    // all receive the same deviceList, so positions 0 to 2 resolve against one
                    // list.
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

        }
        return Unit
    }
}
