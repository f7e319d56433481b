/*
 * Keeps four inset values as text and turns them back into a MelneLinInsetsDto. The constructor
 * turns each Integer side of the DTO into its decimal string. It uses "" when the DTO or that side
 * is null, and wraps each string with s_2.v into a MutableState. toDto reads the four states back
 * in top, bottom, left, right order and parses each with RegexUtils.parseInteger.
 */
package app.ui.sdr;

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinInsetsDto;

import androidx.compose.runtime.MutableState;

import v0.s_2;

import regex.RegexUtils;

public final class UiInsetsHolder {
    public final MutableState topInset;
    public final MutableState bottomInset;
    public final MutableState leftInset;
    public final MutableState rightInset;

    public UiInsetsHolder(MelneLinInsetsDto melneLinInsetsDto) {
        String rightText = null;
        Integer top;
        String topText;
        // Example: getTop() of 24 gives "24", while a null DTO gives "" for every side.
        if (melneLinInsetsDto != null && (top = melneLinInsetsDto.getTop()) != null) {
            topText = top.toString();
        } else {
            topText = null;
        }
        String emptyText = "";
        MutableState value = topText == null ? s_2.v("") : s_2.v(topText);
        this.topInset = value;
        Integer bottom;
        String bottomText;
        if (melneLinInsetsDto != null && (bottom = melneLinInsetsDto.getBottom()) != null) {
            bottomText = bottom.toString();
        } else {
            bottomText = null;
        }
        this.bottomInset = bottomText == null ? s_2.v("") : s_2.v(bottomText);
        Integer left;
        String leftText;
        if (melneLinInsetsDto != null && (left = melneLinInsetsDto.getLeft()) != null) {
            leftText = left.toString();
        } else {
            leftText = null;
        }
        this.leftInset = leftText == null ? s_2.v("") : s_2.v(leftText);
        if (melneLinInsetsDto != null) {
            Integer right = melneLinInsetsDto.getRight();
            if (right != null) {
                rightText = right.toString();
            }
        }
        // Right is built like the other three sides, only through emptyText instead of a literal
        // "".
        this.rightInset = s_2.v(rightText != null ? rightText : emptyText);
    }

    /**
     * Each state must still hold a String, since its value is cast before parsing. The four parsed
     * values go to the DTO constructor in top, bottom, left, right order.
     */
    public final MelneLinInsetsDto toDto() {
        return new MelneLinInsetsDto(RegexUtils.parseInteger((String) this.topInset.getValue()), RegexUtils.parseInteger((String) this.bottomInset.getValue()), RegexUtils.parseInteger((String) this.leftInset.getValue()), RegexUtils.parseInteger((String) this.rightInset.getValue()));
    }
}
