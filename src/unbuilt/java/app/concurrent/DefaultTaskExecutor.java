/*
 * Holds state that other executors share: a main-thread handler that is set once on first use, the
 * lock that guards its creation, and a four-thread disk pool.
 */
package app.concurrent;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor {
    public volatile Handler mMainHandler;
    public final Object mLock = new Object();
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new DiskThreadFactory());
}
