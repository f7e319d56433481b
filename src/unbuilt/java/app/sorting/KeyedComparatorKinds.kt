// Cut from app/sorting/KeyedComparator.kt (built: kinds 2 and 3, the Bluetooth picker's device
// order): its other kinds of this R8-merged comparator and their constructor. Kind 0 is the
// material library's MaterialButtonToggleGroup child order (library code); kinds 1, 4 and the last
// order SortEntry/ClassifiedType values (SortEntry, SortKey, ClassifiedType, ConnectionCallback exist
// nowhere). Nothing constructs them: stays out.
package app.sorting

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import comparison.ComparisonUtils
import devices.BluetoothDeviceComparator
import app.bluetooth.devices.BluetoothDeviceItem
import entries.SortEntry
import functions.ConnectionCallback
import ordering.SortKey
import app.types.ClassifiedType
import java.util.Comparator
import java.util.Locale

        /**
         * kind chooses the comparison. target holds what that kind needs: a toggle group, a key
         * function, a wrapped comparator or another KeyedComparator. If target has a different
         * type, the cast in the chosen branch throws ClassCastException.
         */
        when(kind) {
            0 -> {
                val ba = a as MaterialButton
                val bb = b as MaterialButton
                // Ties on F fall back to pressed state, where unpressed sorts before pressed
                // because false < true, and then to position in the toggle group.
                var r = ba.F.compareTo(bb.F)
                // For example, when F is equal and only ba is pressed, r becomes 1, so ba sorts
                // after bb.
                if (r == 0) {
                    r = ba.isPressed.compareTo(bb.isPressed)
                    if (r == 0) {
                        val btv = target as MaterialButtonToggleGroup
                        // indexOfChild gives -1 for a view that is not a child, so such a button
                        // sorts before every child.
                        val ia = btv.indexOfChild(ba)
                        val ib = btv.indexOfChild(bb)
                        // Two buttons that are both outside the group each get -1, so they compare
                        // as equal.
                        return ia.compareTo(ib)
                    }
                }
                return r
            }
            // Kind 1 applies target to each argument and compares the two string forms.
            1 -> {
                val primaryKey = target as ConnectionCallback
                // Both results are compared as strings, so the keys compare by their toString
                // text.
                val keyA = primaryKey((a as ClassifiedType)).toString()
                val keyB = primaryKey((b as ClassifiedType)).toString()
                return ComparisonUtils.compare(keyA, keyB)
            }

            // This is the kind chosen by the single-comparator constructor. The wrapped comparator
            // receives a and b unchanged.
            4 -> {
                val cmp = target as Comparator<Any?>
                return cmp.compare(a, b).let {
                    if (it != 0) it else {
                        // The SortEntry casts only run when the wrapped comparator reports a tie,
                        // so arguments of another type fail only on ties.
                        val keyA = (a as SortEntry).key
                        val keyB = (b as SortEntry).key
                        // Ties from the wrapped comparator are broken by the entry keys through
                        // SortKey.comparator.
                        SortKey.comparator.compare(keyA, keyB)
                    }
                }
            }
            else -> {
                // Every kind other than 0, 1 and 4 comes here. The comparison is delegated to the
                // KeyedComparator held in target, so comparators can be chained.
                val sortKey = target as KeyedComparator
                return sortKey.compare(a, b).let {
                    // rank is read only when the delegate reports a tie. Otherwise the delegate's
                    // result is returned unchanged.
                    if (it != 0) it else
                        ComparisonUtils.compare((a as SortEntry).rank, (b as SortEntry).rank)
                }
            }


    /**
     * A plain comparator gets kind 4, so ties fall back to the SortEntry key.
     */
    constructor(comparator: Comparator<*>) : this(4, comparator)
}
