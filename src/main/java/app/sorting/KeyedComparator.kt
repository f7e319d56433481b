/*
 * Orders Bluetooth device items by first asking another comparator, then breaking ties. Kind 2
 * uses a BluetoothDeviceComparator and falls back to lower-cased display names. Any other kind
 * delegates to a nested KeyedComparator and falls back to addresses, so wrapping one instance in
 * another gives a two-level tie-break.
 */
package app.sorting

import comparison.ComparisonUtils
import devices.BluetoothDeviceComparator
import app.bluetooth.devices.BluetoothDeviceItem
import java.util.Comparator
import java.util.Locale

/**
 * Comparator whose ordering is picked by [kind]; [target] holds the function,
 * comparator or toggle group that ordering relies on.
 */
class KeyedComparator(
    val kind: Int,
    val target: Any?
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        when(kind) {
            2 -> {
                val comparator = target as BluetoothDeviceComparator
                return comparator.compare(a, b).let {
                    if(it != 0) it else {
                        // Lower-casing with Locale.ROOT makes the name tie-break the same on every
                        // device locale, so "Speaker" and "speaker" compare equal.
                        val aKey = (a as BluetoothDeviceItem).displayName.lowercase(Locale.ROOT)
                        val bKey = (b as BluetoothDeviceItem).displayName.lowercase(Locale.ROOT)
                        ComparisonUtils.compare(aKey, bKey)
                    }
                }
            }
            else -> {
                val selector = target as KeyedComparator
                selector.compare(a, b).let {
                    // A zero from the nested comparator falls through to comparing raw addresses.
                    return if (it != 0) it else
                        ComparisonUtils.compare((a as BluetoothDeviceItem).address, (b as BluetoothDeviceItem).address)
                }
            }
        }
    }
}
