// Maps the obfuscated i8.d_2.l onto kotlinx.coroutines.Dispatchers.IO.
package i8

object d_2 {
    @JvmField
    val l = kotlinx.coroutines.Dispatchers.IO
}
