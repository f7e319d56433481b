package inputs

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import l0.run

/** A one-line text field with a label, called in compiled form (composer, changed). */
object TextInputs {
    @JvmStatic
    fun textInput(label: String, value: String, onChange: (String) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        run(composer) { OutlinedTextField(value, onChange, modifier, label = { Text(label) }, singleLine = true) }
}

/** Writes what an editor field sends into its state; the selector only tells the call sites apart. */
class InputLambda(val state: MutableState<Any?>, val selector: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
