/*
 * Foreground color span that just passes its color to the parent.
 */
package app.feature;

import android.text.style.ForegroundColorSpan;

public final class TextColorSpan extends ForegroundColorSpan
{
    public TextColorSpan(int color)
    {
        super(color);
    }
}
