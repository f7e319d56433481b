/*
 * A checkbox that can swap its button tint for a cached four-state color list.
 * setUseMaterialThemeColors stores the flag and then applies or clears the tint.
 * onAttachedToWindow applies the list again when the flag is set but the button has no tint, so a
 * tint that was cleared before attach is restored.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import n.C_2;

public final class MaterialCheckBox extends C_2 {

    /**
     * Row order must match the colors array indices: enabled+checked, enabled+unchecked,
     * disabled+checked, disabled+unchecked.
     */
    public static final int[][] enabledCheckedStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Null until first built and never reset in this class, so every later call reuses the same
     * list.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Builds the list only on the first call and returns the cached one afterwards, so theme
     * values resolved later are not picked up. Both disabled rows get the same 0.38 value, so
     * disabled boxes look alike whether checked or not.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colors = new int[enabledCheckedStates.length];
            int baseColor = a.a_2.E(this, 2130968848);
            int disabledColor = a.a_2.E(this, 2130968867);
            int colorSurface = a.a_2.E(this, 2130968889);
            colors[0] = a.a_2.Q(colorSurface, 1.0F, baseColor);
            colors[1] = a.a_2.Q(colorSurface, 0.54F, disabledColor);
            colors[2] = a.a_2.Q(colorSurface, 0.38F, disabledColor);
            colors[3] = a.a_2.Q(colorSurface, 0.38F, disabledColor);
            this.tintList = new ColorStateList(enabledCheckedStates, colors);
            return this.tintList;
        } else {
            return this.tintList;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            this.setButtonTintList(null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
