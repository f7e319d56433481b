/*
 * Holds IME settings for text entry. A bit mask given at construction decides which options take a
 * fixed default instead of the given argument. equals, hashCode and toString cover all six
 * options, and Default sets every mask bit.
 */
package ui.textfield

import A1.l_2
import A1.o_2
import A1.p_2
import C1.b_2

/**
 * Configures the IME for text entry.
 */
class KeyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int) {
    // Each bit of [defaults] marks an option that keeps its default value.
    val capitalization: Int = if ((defaults and 1) != 0) -1 else 0
    /**
     * Nothing assigns this or the last two fields, so they are null in every instance.
     */
    val autoCorrectEnabled: kotlin.Boolean? = null
    /**
     * Capitalization ignores the arguments and is 0 when bit 1 is clear. KeyboardOptions(3, 2, 0)
     * keeps type 3 and action 2, while a mask of 12 gives 0 and -1.
     */
    val keyboardType: Int = if ((defaults and 4) != 0) 0 else keyboardType
    val imeAction: Int = if ((defaults and 8) != 0) -1 else imeAction
    val showKeyboardOnFocus: kotlin.Boolean? = null
    val hintLocales: b_2? = null

    /**
     * The three Int options are compared through o_2.a, p_2.a and l_2.a, and the nullable ones by
     * equality.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (!o_2.a(capitalization, other.capitalization)) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (!p_2.a(keyboardType, other.keyboardType)) return false
        if (!l_2.a(imeAction, other.imeAction)) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // platform IME options are always null
        result = 31 * result
        result = 31 * result + (showKeyboardOnFocus?.hashCode() ?: 0)
        result = 31 * result + (hintLocales?.a?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "KeyboardOptions(capitalization=${o_2.b(capitalization)}, autoCorrectEnabled=$autoCorrectEnabled, " +
            "keyboardType=${p_2.b(keyboardType)}, imeAction=${l_2.b(imeAction)}, " +
            "platformImeOptions=nullshowKeyboardOnFocus=$showKeyboardOnFocus, hintLocales=$hintLocales)"

    companion object {
        @JvmField
        val Default = KeyboardOptions(0, 0, 127)
    }
}
