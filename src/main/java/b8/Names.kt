// Maps the obfuscated kotlinx.coroutines names used in package b8 onto the real library.
package b8

import kotlinx.coroutines.launch

/**
 * Alias for the library Job, so code written against this name gets kotlinx.coroutines.Job.
 */
typealias k0_2 = kotlinx.coroutines.Job
typealias u_2 = kotlinx.coroutines.CoroutineScope

/** w_2.v = launch (compiled default mask last; a null start is the default start). */
object w_2 {
    /**
     * Launches block in scope with the given context and returns its Job. A null start means
     * CoroutineStart.DEFAULT.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun v(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext,
        start: kotlinx.coroutines.CoroutineStart?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int
    ): kotlinx.coroutines.Job = scope.launch(context, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)
}
