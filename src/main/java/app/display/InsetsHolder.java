/*
 * Keeps four editable text values, one per inset side, built from a DisplayInjectionInsets and
 * turned back into one by toInsets. The constructor reads left, top, right and bottom in that
 * order. It stores each side as its decimal string, or as an empty string when the insets object
 * or that side is null. toInsets parses the four current texts into a new DisplayInjectionInsets,
 * so a round trip keeps the sides that are set and leaves the others null.
 */
package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionInsets;

import androidx.compose.runtime.MutableState;

public final class InsetsHolder {
    /**
     * The four fields map in order to left, top, right and bottom, both when the constructor fills
     * them and when toInsets reads them back.
     */
    public final MutableState firstInset;
    public final MutableState secondInset;
    public final MutableState thirdInset;
    public final MutableState fourthInset;

    public InsetsHolder(DisplayInjectionInsets displayInjectionInsets) {
        String firstText;
        String secondText;
        String thirdText;
        String fourthText = null;
        Integer left;
        // A null insets object and a null left value both end up as null here, and the next step
        // turns that into an empty string. For example, left = 24 gives "24".
        if (displayInjectionInsets == null || (left = displayInjectionInsets.getLeft()) == null) {
            firstText = null;
        } else {
            firstText = left.toString();
        }
        String firstValue = firstText;
        String fallbackText = "";
        if (firstValue == null) {
            firstValue = "";
        }
        MutableState firstState = v0.s_2.v(firstValue);
        this.firstInset = firstState;
        Integer top;
        if (displayInjectionInsets == null || (top = displayInjectionInsets.getTop()) == null) {
            secondText = null;
        } else {
            secondText = top.toString();
        }
        String secondValue = secondText;
        if (secondValue == null) {
            secondValue = "";
        }
        this.secondInset = v0.s_2.v(secondValue);
        Integer right;
        if (displayInjectionInsets == null || (right = displayInjectionInsets.getRight()) == null) {
            thirdText = null;
        } else {
            thirdText = right.toString();
        }
        String thirdValue = thirdText;
        if (thirdValue == null) {
            thirdValue = "";
        }
        this.thirdInset = v0.s_2.v(thirdValue);
        Integer bottom;
        // The bottom side uses the opposite test but gets the same result: a null insets object or
        // a null bottom leaves fourthText null, so fallbackText stays empty.
        if (displayInjectionInsets != null && (bottom = displayInjectionInsets.getBottom()) != null) {
            fourthText = bottom.toString();
        }
        if (fourthText != null) {
            fallbackText = fourthText;
        }
        this.fourthInset = v0.s_2.v(fallbackText);
    }

    public final DisplayInjectionInsets toInsets() {
        Integer thirdValue;
        Integer secondValue;
        Integer firstValue;
        Integer fourthValue;
        // toIntOrNull returns null for empty or non-numeric text and for numbers outside the int
        // range, so "" or "12a" becomes a null side.
        firstValue = kotlin.text.StringsKt.toIntOrNull((String) this.firstInset.getValue());
        secondValue = kotlin.text.StringsKt.toIntOrNull((String) this.secondInset.getValue());
        thirdValue = kotlin.text.StringsKt.toIntOrNull((String) this.thirdInset.getValue());
        fourthValue = kotlin.text.StringsKt.toIntOrNull((String) this.fourthInset.getValue());
        // When no side parses, the result is null, not an insets object with four null fields. One
        // side that parses is enough: top = "8" with the rest empty gives
        // DisplayInjectionInsets(null, 8, null, null).
        if (firstValue == null && secondValue == null && thirdValue == null && fourthValue == null) {
            return null;
        }
        return new DisplayInjectionInsets(firstValue, secondValue, thirdValue, fourthValue);
    }
}
