// Maps the obfuscated Kotlin collections facade x6.m_2 (kotlin.collections.CollectionsKt) onto the stdlib.
package x6

object m_2 {
    fun <T> M(list: Iterable<T>): List<T> = list.toList()
}

// m_2.z0 = toSet (callers import x6.z0), o_2.E = collectionSizeOrDefault, u_2.a = emptyList,
// w_2.a = emptySet.
fun <T> m_2.z0(items: Iterable<T>): Set<T> = items.toSet()

object o_2 {
    fun <T> E(items: Iterable<T>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object u_2 {
    val a: List<String> = emptyList()
}

object w_2 {
    val a: Set<String> = emptySet()
}

// B_2.w / y = Set plus / minus (an ordered copy, as the stdlib's).
object B_2 {
    @JvmStatic
    fun <T> w(set: Set<T>, element: T): LinkedHashSet<T> = LinkedHashSet(set).apply { add(element) }

    @JvmStatic
    fun <T> y(set: Set<T>, element: T): LinkedHashSet<T> = LinkedHashSet(set).apply { remove(element) }
}
