// Maps the obfuscated animation type G.o_2 onto androidx.compose.animation.AnimatedContentScope
// (the receiver of a NavHost destination's content).
package G

typealias o_2 = androidx.compose.animation.AnimatedContentScope
