/*
 * Holds one callback type that picks, by kind, one of many read or write actions on a single
 * ObservableValue. Most kinds cast the argument to the type they expect and store it as the new
 * value. Kinds 0 and 1 call a function held in the state instead. Kinds 22 to 25 keep a Pair of a
 * float and its text for a numeric text field, and 22 and 24 tidy that pair when focus is lost.
 * Every kind not matched falls to the Boolean store. Only kind 0 returns something other than
 * Unit.
 */
package app.scroll

import app.focus.FocusStatus
import app.focus.FocusStatusImpl
import app.geometry.PointValue
import app.input.InputValue
import app.state.ObservableValue
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto

// Shared one-argument callbacks that read or write a single state; [kind] selects the callback.
class StateSetterLambda(
    val state: ObservableValue<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts arg to the type its kind expects, so a null or wrongly typed argument
     * throws before the state is touched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val value = arg as Float
                // Here the state holds a function, not a value. Its result is widened through
                // Number, so a function that returns the Int 2 yields 2.0f.
                return ((state.value as (Any?) -> Any?).invoke(value) as Number).toFloat()
            }
            1 -> {
                val point = arg as PointValue
                (state.value as (Any?) -> Any?).invoke(point)
                return Unit
            }
            2 -> {
                val value = arg as InputValue
                // Kinds 2, 3, 4 and 26 are the same: each stores the InputValue unchanged.
                state.value = value
                return Unit
            }
            3 -> {
                val value = arg as InputValue
                state.value = value
                return Unit
            }
            4 -> {
                val value = arg as InputValue
                state.value = value
                return Unit
            }
            5 -> {
                val text = arg as String
                // The String kinds (5, 7, 8, 10, 11, 13 to 18 and 27) store the text as given,
                // with no trimming or parsing.
                state.value = text
                return Unit
            }
            6 -> {
                val checked = arg as Boolean
                // The Boolean kinds 6, 9, 12 and 19 act the same as the else branch.
                state.value = checked
                return Unit
            }
            7 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            8 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            9 -> {
                val checked = arg as Boolean
                state.value = checked
                return Unit
            }
            10 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            11 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            12 -> {
                val checked = arg as Boolean
                state.value = checked
                return Unit
            }
            13 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            14 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            15 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            16 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            17 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            18 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            19 -> {
                val checked = arg as Boolean
                state.value = checked
                return Unit
            }
            20 -> {
                val profile = arg as InjectDisplayProfile
                // Kinds 20 and 21 are the same: each stores the profile argument directly.
                state.value = profile
                return Unit
            }
            21 -> {
                val profile = arg as InjectDisplayProfile
                state.value = profile
                return Unit
            }
            22 -> {
                val focusState = arg as FocusStatus
                // The cast to FocusStatusImpl makes any other FocusStatus implementation throw
                // here. While focus is still held, the state is left as it is.
                if (!(focusState as FocusStatusImpl).hasFocus()) {
                    // On focus loss, reset blank text or rewrite it from the stored number
                    if (((state.value as Pair<*, *>).second as CharSequence).isBlank()) {
                        // Blank text such as "" or "  " resets both halves, so the number is zero
                        // and the text reads "0.0".
                        state.value = Pair(0.0f, "0.0")
                    } else {
                        // Otherwise the text is rebuilt from the stored float, so Pair(2.5f,
                        // "2.50") becomes Pair(2.5f, "2.5") and any other formatting typed in is
                        // dropped.
                        state.value = Pair(
                            (state.value as Pair<*, *>).first,
                            ((state.value as Pair<*, *>).first as Number).toFloat().toString()
                        )
                    }
                }
                return Unit
            }
            23 -> {
                val text = arg as String
                val length = text.length
                if (length == 0) {
                    // Empty input keeps the text empty while the number becomes 0. Losing focus in
                    // kind 22 would then turn this blank text into "0.0".
                    state.value = Pair(0.0f, "")
                } else {
                    // Text that is not a number leaves the state unchanged
                    val number = text.toFloatOrNull()
                    // Partial input such as "-" parses to null, so the previous pair is kept, text
                    // included.
                    if (number != null) {
                        val floatValue = number.toFloat()
                        // The parsed number and the exact typed text are stored together, so
                        // "1.50" gives Pair(1.5f, "1.50").
                        state.value = Pair(floatValue, text)
                    }
                }
                return Unit
            }
            24 -> {
                val focusState = arg as FocusStatus
                // Applies the same focus-loss tidying as kind 22 to this instance's state.
                if (!(focusState as FocusStatusImpl).hasFocus()) {
                    if (((state.value as Pair<*, *>).second as CharSequence).isBlank()) {
                        state.value = Pair(0.0f, "0.0")
                    } else {
                        state.value = Pair(
                            (state.value as Pair<*, *>).first,
                            ((state.value as Pair<*, *>).first as Number).toFloat().toString()
                        )
                    }
                }
                return Unit
            }
            25 -> {
                val text = arg as String
                val length = text.length
                if (length == 0) {
                    state.value = Pair(0.0f, "")
                } else {
                    // Parses the same way as kind 23: empty text clears the pair, and text that is
                    // not a number is ignored.
                    val number = text.toFloatOrNull()
                    if (number != null) {
                        val floatValue = number.toFloat()
                        state.value = Pair(floatValue, text)
                    }
                }
                return Unit
            }
            26 -> {
                val value = arg as InputValue
                state.value = value
                return Unit
            }
            27 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            28 -> {
                val config = arg as MelneLinVideoConfigProfileDto
                // Kind 28 stores the config argument directly.
                state.value = config
                return Unit
            }
            else -> {
                // Every kind not listed above, including negative numbers and numbers above 28,
                // ends here and needs a Boolean argument.
                val checked = arg as Boolean
                state.value = checked
                return Unit
            }
        }
    }
}
