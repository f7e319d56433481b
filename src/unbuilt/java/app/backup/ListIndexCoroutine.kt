/*
 * Calls store.f with the list size plus one, so 3 items give 4.
 */
package app.backup

import Q.t_2

internal suspend fun listIndex(store: t_2, items: List<*>) {
    store.f(items.size + 1)
}
