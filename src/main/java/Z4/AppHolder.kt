/*
 * Initialised once per process on first access; Logger.getLogger with that name hands back the
 * same named logger to any other caller.
 */
package Z4

import java.util.logging.Logger

/**
 * Process-wide holders of the car app: its logger and the lock that keeps one-time registrations
 * (Flipper) from running twice when the host opens several sessions.
 */
object AppHolder {
    val logger: Logger = Logger.getLogger("AAProxyCompanion")

    val registry = Registry()

    class Registry {
        val lock = Any()
    }
}
