/*
 * Draws one Text from the captured subject, which must be a MelneLinPhoneProfileDto or the cast
 * throws.
 */
package app.config.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinPhoneProfileDto

/**
 * Chip and row labels; kind 20 is an SDR-UI phone chip's label: the phone profile's name, or its
 * id when the name is blank (InfoPageContent's phone variant).
 */
class ContentLambda(private val kind: Int, private val subject: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = l0.run(composer) {
        val dto = subject as MelneLinPhoneProfileDto
        // A name made only of spaces counts as blank, so the id is shown in its place.
        Text(if (dto.name.isBlank()) dto.id else dto.name)
    }
}
