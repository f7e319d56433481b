/*
 * Draws the backup menu item's label when called with a Composer and a Number of change flags.
 * Variant 0 reads LAST_BACKUP from SettingsStore through the captured Context and turns a stored
 * ISO-8601 offset date-time into localized medium text. It then hands the chosen text, as the only
 * argument of a format string resource, to t3_2.b. With nothing stored, the text comes from
 * n2.a_2.p and a string resource instead. Any variant other than 0 draws nothing and returns Unit.
 */
package app.config.ui

import android.content.Context
import com.github.braravex.aaproxycompanion.service.apis.models.SETTINGS_KEYS
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import androidx.compose.runtime.Composer
import l0.t3_2
import settings.SettingsStore

/**
 * The Work tab menu's backup item label: "Backup" with the last backup's time (LAST_BACKUP) or the
 * fallback text. It is InfoPageContent's variant 0 (called BackupItemLabel by SettingsMenuContent),
 * moved out of that merged class, whose other variants belong to other screens (src/unbuilt).
 */
class BackupItemLabel(
    @JvmField val variant: Int,
    @JvmField val subject: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val captured = subject
        when (variant) {
            0 -> {
                // p1 must be the Composer; any other value throws ClassCastException before
                // anything is drawn.
                val composer = p1 as Composer
                // p2 must be a Number. The drawing is skipped here only when the low two bits of
                // p2 equal 2 and the composer is skipping. In that case skipToGroupEnd() is called and nothing else in
                // this branch runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    // For example, p2 = 6 gives 6 and 3 = 2, so a skipping composer returns here;
                    // p2 = 7 gives 3, and the label is always drawn.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                composer.startReplaceGroup(-18416157)
                val keys = SETTINGS_KEYS.LAST_BACKUP
                // For variant 0 the captured subject must be a Context, since SettingsStore reads
                // through it; a stored value such as plain words fails parsing and is shown
                // unchanged.
                val context = captured as Context
                var s: String?
                if (SettingsStore.read(context, keys) != null) {
                    s = SettingsStore.read(context, keys)
                    // The stored value is parsed as an ISO-8601 date-time with offset and shown in
                    // the device's medium localized style. Any parse failure keeps the stored text
                    // as it is, so an odd value is still displayed rather than dropped.
                    try {
                        val time = OffsetDateTime.parse(s)
                        val style = FormatStyle.MEDIUM
                        DateTimeFormatter.ofLocalizedDateTime(style)
                        s = time.format(DateTimeFormatter.ofLocalizedDateTime(style))
                    } catch (e: Exception) {
                        s = s.toString()
                    }
                } else {
                    // With no stored backup time, this branch supplies the fallback text inside
                    // the same replace group as the stored branch.
                    s = n2.a_2.p(composer, 2131886824)
                }
                // This endReplaceGroup() closes the group opened by startReplaceGroup above. Both branches of the if pass
                // through it, so the pairing holds whether or not a backup time exists.
                composer.endReplaceGroup()
                // The chosen text, either the formatted time, the raw stored text or the fallback
                // string, fills the single argument of the format resource.
                t3_2.b(
                    n2.a_2.o(2131886188, arrayOf<Any?>(s), composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                )
                return Unit
            }
        }
        return Unit
    }
}
