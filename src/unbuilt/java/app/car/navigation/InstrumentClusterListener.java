/*
 * Turns Play Services instrument cluster start and stop events into support library callbacks,
 * naming the owner adapter as their source. onStart stores the new cluster before notifying
 * anyone, so it is kept even while mCallback, set from outside, is null and events are dropped.
 */
package app.car.navigation;

import android.support.car.navigation.CarNavigationInstrumentCluster;
import android.support.car.navigation.CarNavigationStatusManager.CarNavigationCallback;

import com.google.android.gms.car.CarNavigationStatusManager;

/**
 * Listens to instrument cluster events from the Google Play Services navigation status manager
 * and forwards them to the support library {@link CarNavigationCallback}.
 */
public final class InstrumentClusterListener implements CarNavigationStatusManager.CarNavigationStatusListener {
    public CarNavigationStatusManagerAdapter mOwner;
    public CarNavigationInstrumentCluster mInstrumentCluster;
    public CarNavigationCallback mCallback;

    public InstrumentClusterListener(CarNavigationStatusManagerAdapter owner) {
        mOwner = owner;
    }

    @Override
    public void onStart(int i, int i1, int i2, int i3, int i4) {
        // A second argument of 1 builds a custom-image cluster from the other four values; any
        // other value builds a plain cluster from the first alone.
        if (i1 == 1) {
            mInstrumentCluster = CarNavigationInstrumentCluster
                    .createCustomImageCluster(i, i2, i3, i4);
        } else {
            mInstrumentCluster = CarNavigationInstrumentCluster.createCluster(i);
        }
        if(mCallback != null) {
            mCallback.onInstrumentClusterStarted(mOwner, mInstrumentCluster);
        }
    }

    @Override
    public void onStop() {
        if(mCallback != null) {
            mCallback.onInstrumentClusterStopped(mOwner);
        }

    }
}
