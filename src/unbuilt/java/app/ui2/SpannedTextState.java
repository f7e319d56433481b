/*
 * A text state wrapping a fixed Spanned value set at construction.
 */
package app.ui2;

import android.text.Spanned;

public final class SpannedTextState extends TextState {

    public final Spanned text;

    public SpannedTextState(Spanned text) {
        this.text = text;
    }

}
