/*
 * Provides one process-wide instance that posts runnables to the main thread through a handler
 * held in its own DefaultTaskExecutor, building that handler on the first post.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import app.startup.SwitchableExecutor;

public final class MainThreadExecutor extends TaskExecutor {
    public final DefaultTaskExecutor mDefaultExecutor = new DefaultTaskExecutor();
    public volatile static MainThreadExecutor sInstance;
    public static final SwitchableExecutor sThreadFactory = new SwitchableExecutor(2);

    public final static MainThreadExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (MainThreadExecutor.class) {
            // The check is repeated under the class lock so that two threads racing past the first
            // check build only one instance, and the volatile field makes the finished object
            // visible to other threads.
            if (sInstance == null) {
                sInstance = new MainThreadExecutor();
            }
        }
        return sInstance;
    }

    // The main-thread handler is created lazily under the executor's lock.
    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor defaultExecutor = mDefaultExecutor;
        if (defaultExecutor.mMainHandler == null) {
            synchronized (defaultExecutor.mLock) {
                if (defaultExecutor.mMainHandler == null) {
                    // An async handler's messages are not held back by synchronization barriers on
                    // the main looper.
                    defaultExecutor.mMainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        defaultExecutor.mMainHandler.post(runnable);
    }
}
