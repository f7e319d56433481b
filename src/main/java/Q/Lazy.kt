// Maps the obfuscated lazy-list type Q.c_2 onto androidx.compose.foundation.lazy.LazyItemScope.
package Q

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
