// Maps the obfuscated kotlinx.coroutines names used in package b8 onto the real library.
package b8

typealias k0_2 = kotlinx.coroutines.Job
typealias u_2 = kotlinx.coroutines.CoroutineScope
