/*
 * Returns the Context's no-backup files directory, which system backups exclude.
 */
package app.work.impl

import android.content.Context
import java.io.File

object NoBackupDirHelper {
    fun noBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
