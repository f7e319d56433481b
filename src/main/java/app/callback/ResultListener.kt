/*
 * A single-method callback that takes an untyped result, which implementors must cast themselves.
 */
package app.callback

/** Receives an activity result (MainActivity's permission launcher hands it to PermissionResultCallback). */
interface ResultListener {
    fun onResult(result: Any?)
}
