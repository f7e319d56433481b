// Maps the renamed compiled-form composable lambda shapes onto Kotlin function types:
// ContentFunction3 = (scope, Composer, changed) and ContentFunction4 = (scope, entry, Composer, changed).
package app.compose.lambda

/**
 * Every slot is Any?, so callers cast each argument and the result themselves; only the arity
 * tells the two apart.
 */
typealias ContentFunction3 = (Any?, Any?, Any?) -> Any?
typealias ContentFunction4 = (Any?, Any?, Any?, Any?) -> Any?
