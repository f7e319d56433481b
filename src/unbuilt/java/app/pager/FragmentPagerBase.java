/*
 * Abstract contract for supplying fragments to a pager: subclasses report the page count and
 * titles, destroy fragments by position, provide update start and finish hooks, and save and
 * restore their state.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentPagerBase {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract void destroyFragment(Fragment fragment, int position);

    public abstract void finishUpdate();

    public abstract int getCount();

    public abstract String getPageTitle(int i);

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);

    public abstract Bundle saveState();

    public abstract void startUpdate(ViewPager viewPager);
}
