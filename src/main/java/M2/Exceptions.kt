// Maps the obfuscated M2.L_2 (thrown when a `when` over an enum meets no branch) onto
// kotlin.NoWhenBranchMatchedException; the int is R8's merged-class kind.
package M2

@Suppress("UNUSED_PARAMETER")
fun L_2(kind: Int): Throwable = NoWhenBranchMatchedException()
