/*
 * Logs the context's package name at info level through the shared process-wide logger.
 */
package N4

import android.content.Context
import Z4.AppHolder

/** Runs before each car session is created. */
object CompanionSetup {
    fun setUp(context: Context) {
        AppHolder.logger.info("car session for ${context.packageName}")
    }
}
