// Maps the obfuscated Kotlin function interfaces J6.* onto kotlin.jvm.functions.FunctionN
// (a_2 = Function0, k = Function1, n_2 = Function2, o_2 = Function3). They are interfaces, not
// typealiases, so that the Java classes implementing them are the real FunctionN types.
package J6

interface a_2 : () -> Any?
interface k : (Any?) -> Any?
interface n_2 : (Any?, Any?) -> Any?
interface o_2 : (Any?, Any?, Any?) -> Any?
/** p_2 = Function4 (lazy-list item bodies: scope, index, composer, changed). */
interface p_2 : (Any?, Any?, Any?, Any?) -> Any?
