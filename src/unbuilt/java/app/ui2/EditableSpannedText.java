/*
 * A text state holding a mutable, reassignable SpannableStringBuilder, which starts null.
 */
package app.ui2;

import android.text.SpannableStringBuilder;

public final class EditableSpannedText extends TextState {

    public SpannableStringBuilder text;

}
