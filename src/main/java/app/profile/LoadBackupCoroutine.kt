/*
 * Returns the result of c() on the object from Y_2.G.k(), unchanged.
 */
package app.profile

import Z4.Y_2

suspend fun loadBackup(): Any? {
    val repository = Y_2.G.k();
    return repository.c();
}
