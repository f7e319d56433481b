// Maps the obfuscated Kotlin collections facades of package x6 onto the stdlib:
// o_2.E = collectionSizeOrDefault (internal in the stdlib).
package x6

object o_2 {
    /**
     * For example, listOf(a, b, c) gives 3 whatever default is, while an Iterable that is not a
     * Collection gives default.
     */
    fun <T> E(items: Iterable<T>, default: Int): Int = if (items is Collection<*>) items.size else default
}

// B_2.w / y = Set plus / minus (an ordered copy, as the stdlib's).
object B_2 {
    @JvmStatic
    fun <T> w(set: Set<T>, element: T): LinkedHashSet<T> = LinkedHashSet(set).apply { add(element) }

    @JvmStatic
    fun <T> y(set: Set<T>, element: T): LinkedHashSet<T> = LinkedHashSet(set).apply { remove(element) }
}
