package app.util

import java.util.NoSuchElementException

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_LONGS = LongArray(0)

@JvmField
val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

/** Returns the index of [value] in the first [size] elements, or the inverted insertion point. */
fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    // Only the first size elements are searched and they must be sorted ascending; a size of zero
    // returns -1.
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // The unsigned shift keeps the midpoint correct even when lo + hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    // A miss returns -(insertion point) - 1, so inserting 5 into [1, 3, 7] gives -3 and the result
    // is never negative on a hit.
    return lo.inv()
}

/** Returns the index of [key] in the first [size] elements, or the inverted insertion point. */
fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < key) {
            lo = mid + 1
        } else if (midVal > key) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    // Same encoding as binarySearchInt: a miss at insertion point 2 returns -3.
    return lo.inv()
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}
