// Maps the obfuscated R8 outlines Y6.c_2: y = Updater set of the composite key hash then the
// deferred-attach block (v0.X0_2.a then .b).
package Y6

import androidx.compose.runtime.Composer

object c_2 {
    /**
     * Runs two calls in fixed order: a with the first composer, hash and setter, then b with the
     * second composer and block.
     */
    fun y(hash: Int, composer: Composer, setHash: Any, composer2: Composer, block: Any) {
        v0.X0_2.a(composer, hash, setHash)
        v0.X0_2.b(composer2, block)
    }
}
