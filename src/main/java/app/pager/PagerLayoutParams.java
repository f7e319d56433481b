/*
 * Per-child layout params for a pager that add gravity, a decor flag, a needs-measure flag and a
 * weight; both constructors only forward to ViewGroup.LayoutParams.
 */
package app.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    public boolean isDecor;
    public boolean needsMeasure;
    public float weight;

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PagerLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
