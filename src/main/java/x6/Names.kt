// Maps the obfuscated Kotlin collections facade x6.m_2 (kotlin.collections.CollectionsKt) onto the stdlib.
package x6

object m_2 {
    fun <T> M(list: Iterable<T>): List<T> = list.toList()
}
