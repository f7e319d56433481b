/*
 * Calls f on the given store with zero as its argument.
 */
package app.backup

import Q.t_2

internal suspend fun clearStore(store: t_2) {
    store.f(0)
}
