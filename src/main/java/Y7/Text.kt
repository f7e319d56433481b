// Maps the obfuscated Kotlin facades of package Y7 onto the stdlib: q.f0 = startsWith,
// j.K0 = trim, j.C0 = split, k.q = coerceAtMost; k.c is the crash file row of the crash list
// (app.profile.CrashFileRow).
package Y7

import androidx.compose.runtime.Composer
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto

object q {
    fun f0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object j {
    fun K0(text: CharSequence): CharSequence = text.trim()
    fun C0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}

object k {
    fun q(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    fun c(crash: CrashFileDto, onOpen: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        l0.run(composer) { app.profile.CrashFileRow(crash, onOpen, onDelete) }
}
