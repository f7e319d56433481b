/*
 * Passes the filename to s() on the object from Y_2.G.k() and returns its result.
 */
package app.profile

import Z4.Y_2

suspend fun loadFile(filename: String): Any? {
    val repository = Y_2.G.k();
    return repository.s(filename);
}
