/*
 * Draws a settings section through SettingsSections.section. caseIndex 0 picks one title number
 * and any other value picks a second, while both cases pass the same content holder. Each case
 * skips when the masked flags equal 16 and the composer allows it.
 */
package app.display

import sections.SettingsSections
import androidx.compose.runtime.Composer

/**
 * List item showing a section title together with its [content].
 */
class SectionTextContent(
    @JvmField val content: InsetsHolder,
    @JvmField val caseIndex: Int,
) : Function3<Any, Any, Any, Any> {
    /**
     * p1 is not read; p2 must be the Composer and p3 a Number.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SettingsSections.section(n2.a_2.p(composer, 2131886338), content, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SettingsSections.section(n2.a_2.p(composer, 2131886791), content, composer, 0)
                }
                return Unit
            }
        }
    }
}
