/*
 * Supplies the pieces a lazy device list needs: a content-type function, an empty-list row, the
 * per-row content, the chip and button labels, and a permission request. A row reads its device
 * from the shared list by index, remembers two click actions, and renders CrashCardContent inside
 * a clickable Card, along with whether the device's address matches the selected state regardless
 * of case. The permission callback picks its permission set from the running API level.
 */
package app.bluetooth.devices

import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.braravex.aaproxycompanion.R

/** contentType of the device rows: null, items' default, for every row ([kind] is the R8 lambda's number). */
internal class ItemContentType(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * Returning null for every index puts all rows in one content type, so any row's composition
     * can be reused for another.
     */
    override fun invoke(index: Int): Any? = null
}

/** The device list's placeholder row while no device is known. */
object EmptyDeviceList {
    /**
     * Padded 16 dp on every side.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.bt_devices_empty), Modifier.padding(16.dp))
    }
}

/**
 * One device row: CrashCardContent's device card in a card that selects the device when clicked
 * (as its Select button does); the device at [selectedState]'s address shows the selected chip,
 * and the secondary button opens the system Bluetooth settings, where pairing is changed.
 */
internal class DeviceItemContent(
    private val list: List<*>,
    private val context: Context,
    private val controller: BluetoothController,
    private val selectedState: State<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /** The compiled shape LazyListScope.items calls (a composable class gets no generic bridge). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = l0.run(composer) { Content(scope, index) }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // index must lie within list and the element must be a BluetoothDeviceItem, or this
        // throws.
        val device = list[index] as BluetoothDeviceItem
        // Keyed on device, so a row reused for another device gets a new select action bound to
        // that device's address instead of the old one.
        val select = remember(device) { { controller.selectDevice(context, device.address) } }
        // Keyed on context; the lambda returns Unit explicitly so its type stays () -> Unit
        // whatever BluetoothSettingsAction's invoke returns.
        val settings = remember(context) { { BluetoothSettingsAction(context).invoke(); Unit } }
        // The card's own click runs the same select action, so tapping anywhere on the row selects
        // the device.
        Card(select, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            // Compares ignoring case, so a selected address in lower case still matches the
            // device's upper-case address; a null selection never matches, and a non-String value
            // fails the cast.
            CrashCardContent(device, device.address.equals(selectedState.value as String?, true), select, settings)(this, currentComposer, 0)
        }
    }
}

/** The RSSI chip's label of a device card. */
internal class RssiChipLabel(private val rssi: Short) : (Composer, Int) -> Unit {
    /**
     * rssi is widened to Int before it becomes the string's format argument.
     */
    override fun invoke(composer: Composer, changed: Int) = l0.run(composer) {
        Text(stringResource(R.string.bt_devices_rssi, rssi.toInt()))
    }
}

/** The device card's fixed slots: the selected chip's label and the Select button's label. */
internal object BluetoothComposables {
    /**
     * Built once with the object and shared by every card, since neither label depends on the
     * device.
     */
    val extraChipLabel: @Composable () -> Unit = { Text(stringResource(R.string.bt_devices_selected_chip)) }
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.bt_devices_select)) }
}

/**
 * Kind 0 asks for the picker's Bluetooth permissions (those BluetoothController.hasBluetoothPermissions
 * checks) through the activity's permission launcher.
 */
internal class NavigationCallback(
    private val host: ActivityResultLauncher<Array<String>>,
    private val kind: Int,
) : () -> Unit {
    /**
     * API 31 and up asks for the runtime scan and connect permissions plus fine location; older
     * versions ask for the legacy BLUETOOTH permission plus fine location, so on API 30 the
     * launcher gets two names.
     */
    override fun invoke() {
        host.launch(
            if (Build.VERSION.SDK_INT >= 31) {
                arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION")
            } else {
                arrayOf("android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION")
            }
        )
    }
}
