/*
 * Callbacks for scroll-state changes, scroll offsets and page selection in a pager.
 */
package app.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(float offset, int i);

    void onPageSelected(int i);
}
