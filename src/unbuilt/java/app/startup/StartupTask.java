/*
 * Runs one step of deferred startup work, chosen by mode. Mode 0 hands the work to a fresh
 * single-thread executor, which runs a mode-1 task that writes the profile through ProfileWriter
 * on that background thread. Any other mode, on API 33 and above, copies the stored app locales
 * into the framework locale service when the framework has none. It then enables the locales
 * metadata service so the sync is skipped later. That branch always sets UiDelegate.localesSynced.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import app.collection.CompactSet;
import app.collection.CompactSetIterator;
import app.delegate.LocaleLists;
import app.delegate.LocaleManagerAccess;
import app.delegate.UiDelegate;
import app.delegate.UiDelegateImpl;
import app.locale.Locales;
import app.locale.LocalesWrapper;
import app.profile.ProfileCallback;
import app.storage.LocaleStorage;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runnable task used during app startup.
 * <p>
 * Three modes:
 * <ol>
 *   <li>Hand off to a single-thread background executor</li>
 *   <li>Write the profile through {@link ProfileWriter}</li>
 *   <li>Sync the stored app locales to the framework and enable the locales metadata service (API 33+)</li>
 * </ol>
 */
public final class StartupTask implements Runnable {

    /**
     * Selects the branch in run. Mode 0 leads to mode 1, and any value other than 0 or 1 performs
     * the locale sync.
     */
    public final int mode;
    public final Context context;

    /**
     * Creates a StartupTask.
     *
     * @param context the application context
     * @param mode    0=hand off to background thread, 1=write profile, other=sync locales
     */
    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Executes the startup task for the current mode.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // With zero core threads, at most one thread, a keep-alive of 0 ms and an
                // unbounded queue, the executor starts one worker for the task. That worker ends
                // once it goes idle, so nothing keeps the pool alive.
                new ThreadPoolExecutor(0, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new StartupTask(context, 1));
                break;
            case 1:
                // Mode 0 makes SwitchableExecutor run each task inline, so ProfileWriter's work
                // stays on this background thread.
                SwitchableExecutor switchableExecutor = new SwitchableExecutor(0);
                ProfileCallback entry = ProfileWriter.defaultCallback;
                ProfileWriter.write(context, switchableExecutor, entry, false);
                break;
            default:
                // On API levels below 33, the sync is skipped entirely and only the synced flag is
                // set.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A setting of 1 means the service component is enabled. Because the component
                    // is enabled at the end of the sync, later runs skip the sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        Locales appLocaleList;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object systemService = null;
                            // The set holds weak references. Delegates that have been collected,
                            // or that have no context, are passed over.
                            CompactSet appLocaleManagers = UiDelegate.activeDelegates;
                            appLocaleManagers.getClass();
                            CompactSetIterator iterator = new CompactSetIterator(appLocaleManagers);
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                UiDelegate appLocaleManager = (UiDelegate) ((WeakReference) iterator.next()).get();
                                if (appLocaleManager != null) {
                                    Context baseContext = ((UiDelegateImpl) appLocaleManager).context;
                                    if (baseContext != null) {
                                        // Only the first delegate that has a context is asked for the service
                                        systemService = baseContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // With no delegate context available, the framework locale list is
                            // treated as empty.
                            if (systemService != null) {
                                LocaleList locales = LocaleManagerAccess.getLocales(systemService);
                                Locales appLocaleList2 = new Locales(new LocalesWrapper(locales));
                                appLocaleList = appLocaleList2;
                            } else {
                                appLocaleList = Locales.empty;
                            }
                        } else {
                            appLocaleList = UiDelegate.requestedLocales;
                            if (appLocaleList == null) {
                                appLocaleList = Locales.empty;
                            }
                        }
                        // Stored tags are pushed only when the framework holds no app locales, so
                        // an existing framework setting is never overwritten.
                        if (appLocaleList.wrapper.list.isEmpty()) {
                            String localeTags = LocaleStorage.read(context);
                            Object systemService2 = context.getSystemService("locale");
                            // If the locale service is missing, the locales are not set, but the
                            // component is still enabled below.
                            if (systemService2 != null) {
                                LocaleList localeList = LocaleLists.forLanguageTags(localeTags);
                                LocaleManagerAccess.setLocales(systemService2, localeList);
                            }
                        }
                        // DONT_KILL_APP asks the package manager not to kill the running app when
                        // it enables the component.
                        context.getPackageManager().setComponentEnabledSetting(
                                componentName,
                                1,
                                PackageManager.DONT_KILL_APP);
                    }
                }
                // This flag is set on every path through this branch, whether or not any locales
                // were written.
                UiDelegate.localesSynced = true;
                break;
        }
    }
}
