/*
 * Wraps compareValues: compare(null, 1) is negative and compare(2, 2) is 0.
 */
package comparison

// Maps the shrunk name onto kotlin.comparisons.compareValues (nulls first, then natural order).
object ComparisonUtils {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
