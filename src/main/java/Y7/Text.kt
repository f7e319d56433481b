// Maps the obfuscated Y7.k.c onto the crash file row of the crash list (app.profile.CrashFileRow),
// called with the compiled code's explicit composer.
package Y7

import androidx.compose.runtime.Composer
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto

object k {
    /**
     * Passes crash, onOpen and onDelete straight to CrashFileRow inside l0.run with the given
     * composer; changed is not forwarded.
     */
    fun c(crash: CrashFileDto, onOpen: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        l0.run(composer) { app.profile.CrashFileRow(crash, onOpen, onDelete) }
}
