package app.display;

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionInsets;

import v0.i0;

/**
 * Editable text state for four inset values, held as strings so a field can be empty while the
 * user is typing.
 */
public final class InsetsHolder {
    public final i0 firstInset;
    public final i0 secondInset;
    public final i0 thirdInset;
    public final i0 fourthInset;

    public InsetsHolder(DisplayInjectionInsets displayInjectionInsets) {
        String firstText;
        String secondText;
        String thirdText;
        String fourthText = null;
        Integer left;
        // A missing insets object and a missing single side both give an empty field.
        if (displayInjectionInsets == null || (left = displayInjectionInsets.left) == null) {
            firstText = null;
        } else {
            firstText = left.toString();
        }
        String firstValue = firstText;
        String fallbackText = "";
        if (firstValue == null) {
            firstValue = "";
        }
        i0 firstState = v0.s_2.v(firstValue);
        this.firstInset = firstState;
        Integer top;
        if (displayInjectionInsets == null || (top = displayInjectionInsets.top) == null) {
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
        if (displayInjectionInsets == null || (right = displayInjectionInsets.right) == null) {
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
        if (displayInjectionInsets != null && (bottom = displayInjectionInsets.bottom) != null) {
            fourthText = bottom.toString();
        }
        if (fourthText != null) {
            fallbackText = fourthText;
        }
        // The fourth field uses the same empty-string fallback as the others, written with a
        // different variable.
        this.fourthInset = v0.s_2.v(fallbackText);
    }

    /**
     * Parses each field on its own; empty or non-numeric text becomes null for that side. When all
     * four are null, the result is null rather than an insets object with no values, e.g. "",
     * "abc", "", "" gives null.
     */
    public final DisplayInjectionInsets toInsets() {
        Integer thirdValue;
        Integer secondValue;
        Integer firstValue;
        Integer fourthValue;
        firstValue = Y7.q.g0((String) this.firstInset.getValue());
        secondValue = Y7.q.g0((String) this.secondInset.getValue());
        thirdValue = Y7.q.g0((String) this.thirdInset.getValue());
        fourthValue = Y7.q.g0((String) this.fourthInset.getValue());
        if (firstValue == null && secondValue == null && thirdValue == null && fourthValue == null) {
            return null;
        }
        return new DisplayInjectionInsets(firstValue, secondValue, thirdValue, fourthValue);
    }
}
