/*
 * Mutable per-page record: fragment, position, scrolling flag, offset and width factor.
 */
package app.pager;

import androidx.fragment.app.Fragment;

public final class PageItemInfo {
    public Fragment fragment;
    public int position;
    public boolean scrolling;
    public float offset;
    public float widthFactor;
}
