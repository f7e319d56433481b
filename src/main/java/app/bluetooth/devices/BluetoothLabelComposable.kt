package app.bluetooth.devices

import androidx.compose.runtime.Composer
import com.github.braravex.aaproxycompanion.R
import java.util.Locale
import l0.t3_2

/**
 * Chip labels of a [BluetoothDeviceItem]: bond state, source or device type,
 * selected by [kind].
 */
internal class BluetoothLabelComposable(
    private val device: BluetoothDeviceItem,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * kind 0 shows the bond state, kind 1 the source, and any other value the device type.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the body is skipped and only skipToGroupEnd() is called.
                if (changed and 3 != 2 || !composer.skipping) {
                    // Bond state 12 is the platform's bonded value; every other state, including
                    // bonding, shows as unpaired.
                    val labelRes = if (device.bondState == 12) {
                        // Each branch opens its own group with a distinct key, so the two label
                        // choices stay apart in the slot table; endReplaceGroup() below closes whichever
                        // one was opened.
                        composer.startReplaceGroup(-1972775665)
                        R.string.bluetooth_devices_paired
                    } else {
                        composer.startReplaceGroup(-1972774477)
                        R.string.bluetooth_devices_unpaired
                    }
                    val label = app.text.layout.a_2.p(composer, labelRes)
                    composer.endReplaceGroup()
                    t3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3fffe)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                // Lowercases with Locale.ROOT so the source name reads the same whatever the
                // device language is.
                if (changed and 3 != 2 || !composer.skipping) t3_2.b(
                    device.source.name.lowercase(Locale.ROOT),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0x3fffe,
                ) else composer.skipToGroupEnd()
            }
            else -> {
                if (changed and 3 != 2 || !composer.skipping) t3_2.b(
                    when (device.type) {
                        1 -> "classic"
                        2 -> "ble"
                        3 -> "dual"
                        else -> "unknown"
                    },
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0x3fffe,
                ) else composer.skipToGroupEnd()
            }
        }
    }
}
