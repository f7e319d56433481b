/*
 * Holds a prefixed log tag and the SQLite journal, shared-memory and write-ahead-log suffixes.
 */
package app.work.impl

import androidx.work.Logger

object WorkDbPaths {
    val LOG_TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
