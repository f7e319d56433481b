/*
 * Passes the filename to the object from Y_2.G.k() and returns its result unchanged.
 */
package app.profile

import Z4.Y_2

suspend fun checkFile(filename: String): Any? {
    val repository = Y_2.G.k();
    return repository.C(filename);
}
