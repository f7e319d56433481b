/*
 * current is a val set to null, so every read returns null.
 */
package app.melrenia.status

/** Declared so MainScreen's volume grid compiles; nothing sets a status yet. */
object VolumeStatus {
    val current: String? = null
}
