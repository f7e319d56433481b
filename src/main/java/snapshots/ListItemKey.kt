/*
 * Turns a row index into a lazy list key by applying selector to the list entry at that index.
 */
package snapshots

/**
 * The key lambda of LazyListScope.items over a list, as the compiled form passes it: the row's key
 * is [selector] applied to the list entry at the index ([kind] is the R8 lambda's number).
 */
class ListItemKey(private val selector: (Any?) -> Any, private val kind: Int, private val list: List<*>) : (Int) -> Any {
    /**
     * An index outside the list throws from list.get.
     */
    override fun invoke(index: Int): Any = selector(list[index])
}
