// Maps the renamed function interfaces of app.functions onto kotlin.jvm.functions.FunctionN:
// ProxyStateListener = Function0, ResultFunction2 = Function2, ResultFunction3 = Function3.
package app.functions

/**
 * Each interface extends a Kotlin function type, so instances are invoked with call syntax and fit
 * wherever that function type is expected.
 */
interface ProxyStateListener : () -> Any?
interface ResultFunction2 : (Any?, Any?) -> Any?
interface ResultFunction3 : (Any?, Any?, Any?) -> Any?
