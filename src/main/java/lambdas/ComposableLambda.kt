// Maps lambdas.ComposableLambda(key, block, tracked), the compiled form's ComposableLambdaImpl
// constructor, onto androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block);
// the result is typed as the composable parameter it is passed to (block has that parameter's
// compiled shape, e.g. (LazyItemScope, Composer, Int) -> Unit for LazyListScope.item).
package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
