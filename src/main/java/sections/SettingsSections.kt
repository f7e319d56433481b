/*
 * Lays out an editor for the four values of an InsetsHolder. section shows a title and then two
 * rows of paired text fields, left with top and right with bottom. fieldPair puts two
 * TextInputs.textInput fields side by side in a full-width Row. Both functions take the compiled
 * composer and changed parameters and wrap their body in run(composer). Their nested calls pass
 * currentComposer and 0 for changed.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.InsetsHolder
import com.github.braravex.aaproxycompanion.R
import inputs.InputLambda
import inputs.TextInputs
import l0.run

/** The display editor's field layouts, called in compiled form (composer, changed). */
object SettingsSections {
    /** Two labelled text fields side by side. */
    @JvmStatic
    fun fieldPair(
        label1: String, value1: String, onChange1: (String) -> Unit,
        label2: String, value2: String, onChange2: (String) -> Unit, composer: Composer, changed: Int
    ) = run(composer) {
        // Equal weight(1f) splits the width left after the 12 dp gap, so on a 300 dp row each
        // field gets (300 - 12) / 2 = 144 dp.
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp)) {
            TextInputs.textInput(label1, value1, onChange1, Modifier.weight(1f), currentComposer, 0)
            TextInputs.textInput(label2, value2, onChange2, Modifier.weight(1f), currentComposer, 0)
        }
    }

    /** A titled section editing the four sides of an InsetsHolder. */
    @JvmStatic
    fun section(title: String, insets: InsetsHolder, composer: Composer, changed: Int) = run(composer) {
        // The 8 dp spacing separates the title and the two field rows.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            // Each value is cast to String, and the cast throws ClassCastException if a holder
            // value is not a String. The InputLambda numbers 0 to 3 follow the same left, top,
            // right, bottom order as the fields.
            fieldPair(
                stringResource(R.string.inset_left), insets.firstInset.value as String, InputLambda(insets.firstInset, 0),
                stringResource(R.string.inset_top), insets.secondInset.value as String, InputLambda(insets.secondInset, 1),
                currentComposer, 0
            )
            fieldPair(
                stringResource(R.string.inset_right), insets.thirdInset.value as String, InputLambda(insets.thirdInset, 2),
                stringResource(R.string.inset_bottom), insets.fourthInset.value as String, InputLambda(insets.fourthInset, 3),
                currentComposer, 0
            )
        }
    }
}
