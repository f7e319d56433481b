// Maps the obfuscated androidx.lifecycle names onto the real library.
package androidx.lifecycle

typealias s_2 = LifecycleCoroutineScope
