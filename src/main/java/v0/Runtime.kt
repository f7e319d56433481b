// Maps the obfuscated Compose runtime names of package v0 onto androidx.compose.runtime (1.9):
// H_2 / m_2 = Composer, Y_2 = MutableState, l_2.a = Composer.Empty, s_2.v = mutableStateOf, and
// the Composer members the compiled code calls under one-letter names (callers add `import v0.*`):
// E skipping, V skipToGroupEnd, c0 startReplaceGroup, p(false) endReplaceGroup / p(true) endNode,
// f changed, h changedInstance, d changed(Int), P rememberedValue, n0 updateRememberedValue,
// S(flags, changed) shouldExecute, S inserting, T compositeKeyHashCode, l currentCompositionLocalMap,
// j consume, g0 startReusableNode, k createNode, q0 useNode, e0 startRestartGroup, t endRestartGroup.
@file:OptIn(InternalComposeApi::class)

package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.mutableStateOf

typealias H_2 = Composer
typealias m_2 = Composer
typealias Y_2<T> = MutableState<T>

object l_2 {
    @JvmField
    val a: Any? = Composer.Empty
}

object s_2 {
    @JvmStatic
    fun <T> v(value: T): MutableState<T> = mutableStateOf(value)
}

fun Composer.E(): Boolean = skipping
fun Composer.V() = skipToGroupEnd()
fun Composer.c0(key: Int) = startReplaceGroup(key)
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.P(): Any? = rememberedValue()
fun Composer.n0(value: Any?) = updateRememberedValue(value)
fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
val Composer.S: Boolean get() = inserting
val Composer.T: Long get() = compositeKeyHashCode
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)
fun Composer.g0() = startReusableNode()
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.q0() = useNode()
fun Composer.e0(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
/** g = Composer.changed(Boolean). */
fun Composer.g(value: Boolean): Boolean = changed(value)

// X0_2 = Updater over the layout node (ComposeUiNode, internal in Kotlin, hence Any): c = set,
// a = set the composite key hash, b = reconcile.
@Suppress("UNCHECKED_CAST")
object X0_2 {
    fun <V> c(block: Any, value: V, composer: Composer) =
        androidx.compose.runtime.Updater<Any>(composer).set(value, block as Any.(V) -> Unit)

    fun a(composer: Composer, hash: Int, block: Any) =
        androidx.compose.runtime.Updater<Any>(composer).set(hash, block as Any.(Int) -> Unit)

    fun b(composer: Composer, block: Any) =
        androidx.compose.runtime.Updater<Any>(composer).reconcile(block as Any.() -> Unit)
}

// MutableState's destructuring under its compiled names: d = component1 (value), a = component2 (setter).
fun <T> androidx.compose.runtime.MutableState<T>.d(): T = component1()
fun <T> androidx.compose.runtime.MutableState<T>.a(): (T) -> Unit = component2()
