// Maps the obfuscated P.a_2.a onto throwing IllegalArgumentException (foundation's precondition).
package P

object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
