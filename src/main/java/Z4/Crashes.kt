// Maps the obfuscated crash repository of package Z4 onto the device's crash files (api.WebApi):
// Y_2.G.k() the repository, c() the list, C(name) one file's text, s(name) delete one file,
// o() delete all.
package Z4

import app.bt.TunnelService

/**
 * Every method reads TunnelService.webApi at call time rather than once at construction, and
 * returns the call's result untyped.
 */
class Y_2 {
    suspend fun c(): Any? = TunnelService.webApi.getCrashList()
    suspend fun C(name: String): Any? = TunnelService.webApi.getCrashFile(name)
    suspend fun s(name: String): Any? = TunnelService.webApi.deleteCrash(name)
    suspend fun o(): Any? = TunnelService.webApi.clearCrashes()

    object G {
        // One repository per process, created when G is first touched; k always returns that same
        // instance.
        private val repository = Y_2()
        fun k(): Y_2 = repository
    }
}
