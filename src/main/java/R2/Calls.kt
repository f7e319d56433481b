// Maps the obfuscated R2.D_2.k onto the safe call to the device (app.bt.WifiRepository.runCall).
package R2

object D_2 {
    suspend fun k(block: suspend () -> Any?, suppressLogging: Boolean): app.bt.BtResult =
        app.bt.WifiRepository.runCall(block, suppressLogging)
}
