// Maps the obfuscated crash repository of package Z4 onto the device's crash files (api.WebApi):
// Y_2.G.k() the repository, c() the list, C(name) one file's text, s(name) delete one file,
// o() delete all; A_2 / z_2 (its .a) = the safe call's BtResult / BtSuccessResult (its value).
package Z4

import app.bt.BtResult
import app.bt.BtSuccessResult
import app.bt.TunnelService

typealias A_2 = BtResult
typealias z_2 = BtSuccessResult<*>

val BtSuccessResult<*>.a: Any? get() = value

class Y_2 {
    suspend fun c(): Any? = TunnelService.webApi.getCrashList()
    suspend fun C(name: String): Any? = TunnelService.webApi.getCrashFile(name)
    suspend fun s(name: String): Any? = TunnelService.webApi.deleteCrash(name)
    suspend fun o(): Any? = TunnelService.webApi.clearCrashes()

    object G {
        private val repository = Y_2()
        fun k(): Y_2 = repository
    }
}
