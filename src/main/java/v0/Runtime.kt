// Maps the obfuscated Compose runtime names of package v0 onto androidx.compose.runtime (1.9):
// s_2.v = mutableStateOf (for Java callers), and the internal Composer members the compiled code
// calls under one-letter names (callers add `import v0.*`): S(flags, changed) shouldExecute,
// T compositeKeyHashCode, j consume.
@file:OptIn(InternalComposeApi::class)

package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object s_2 {
    @JvmStatic
    fun <T> v(value: T): MutableState<T> = mutableStateOf(value)
}

/**
 * The arguments are in the opposite order from shouldExecute: callers pass flags first and the
 * changed flag second.
 */
fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
/**
 * Read through the getter on each access, so each read gives the composer's current hash and
 * nothing is stored.
 */
val Composer.T: Long get() = compositeKeyHashCode
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

// X0_2 = Updater over the layout node (ComposeUiNode, internal in Kotlin, hence Any): c = set,
// a = set the composite key hash, b = reconcile.
@Suppress("UNCHECKED_CAST")
object X0_2 {
    // Updater.set runs block when the node is first inserted and afterwards only when value
    // differs from the one remembered.
    fun <V> c(block: Any, value: V, composer: Composer) =
        androidx.compose.runtime.Updater<Any>(composer).set(value, block as Any.(V) -> Unit)

    // Like c, but the value is the Int hash, so block runs again only when the hash changes.
    fun a(composer: Composer, hash: Int, block: Any) =
        androidx.compose.runtime.Updater<Any>(composer).set(hash, block as Any.(Int) -> Unit)

    // reconcile runs block on every recomposition, whether or not anything changed.
    fun b(composer: Composer, block: Any) =
        androidx.compose.runtime.Updater<Any>(composer).reconcile(block as Any.() -> Unit)
}
