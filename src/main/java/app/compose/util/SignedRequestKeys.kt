// The holder of SignedRequestJob's key parts, IV parts, payload prefixes and their decoder. None of
// them exists anywhere in the code, and none is made here: no key, no cipher stand-in, no decoder.
// Asking for any of them fails at once, so SignedRequestJob throws before it builds a payload or
// sends anything (c.php is never called); the safe call turns the throw into an error result and
// the certificate check (UpdateCheckJob) stops there: it fails closed.
package app.compose.util

/**
 * Returns Nothing, so each getter below type-checks as its declared type while always throwing
 * IllegalStateException that names the member.
 */
private fun missing(name: String): Nothing =
    throw IllegalStateException("$name is not in this build: the signed certificate request has no key parts")

/**
 * A get() accessor rather than a stored value, so the throw happens on each read and never when
 * the file's class is loaded.
 */
val keyPart1: ByteArray get() = missing("keyPart1")
val keyPart2: ByteArray get() = missing("keyPart2")
val keyPart3: ByteArray get() = missing("keyPart3")
val keyPart4: ByteArray get() = missing("keyPart4")
val ivPart1: ByteArray get() = missing("ivPart1")
val ivPart2: ByteArray get() = missing("ivPart2")
val ivPart3: ByteArray get() = missing("ivPart3")
val ivPart4: ByteArray get() = missing("ivPart4")
val uuidPrefix: String get() = missing("uuidPrefix")
val valuePrefix: String get() = missing("valuePrefix")
val timePrefix: String get() = missing("timePrefix")

/**
 * Does not read its argument and always throws, so any decode attempt fails before producing a
 * string.
 */
@Suppress("UNUSED_PARAMETER")
fun decodeString(encoded: String): String = missing("decodeString")
