package app.startup2;

import app.errors.AppInitException;
import app.captions.codec.TraceNames;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide registry that builds each discovered Initializer once, after its dependencies, and
 * caches the result by class so later requests get the same object.
 */
public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashMap createdComponents;
    public final HashSet initializerClasses;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.createdComponents = new HashMap();
    }

    /**
     * Double-checked locking. sInstance is volatile, so a thread that skips the lock still sees a
     * fully built instance. Only the first caller's context is kept.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * A null bundle does nothing. Any marked key that names no loadable class aborts discovery
     * with AppInitException.
     */
    public final void discoverInitializers(Bundle bundle) {
        String resourceName = this.appContext.getString(com.github.braravex.aaproxycompanion.R.string.bt_macs);
        if (bundle != null) {
            try {
                HashSet visited = new HashSet();
                // Metadata keys whose value equals the marker string name initializer classes.
                for (String key : bundle.keySet()) {
                    if (resourceName.equals(bundle.getString(key, null))) {
                        Class<?> component = Class.forName(key);
                        // Marked classes that do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.initializerClasses.add(component);
                        }
                    }
                }
                // One visited set is shared by all roots. It only holds classes still being
                // created, so components reached from an earlier root are served from the cache.
                Iterator it = this.initializerClasses.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), visited);
                }
            } catch (ClassNotFoundException e) {
                throw new AppInitException(e);
            }
        }
    }

    /**
     * Returns the cached object when cls was already built. A cycle found here throws
     * IllegalStateException, which a calling dependency loop wraps in AppInitException.
     */
    public final Object initializeComponent(Class<?> cls, HashSet<Class<?>> hashSet) {
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(TraceNames.toSectionName(cls.getSimpleName()));
            }
            // Classes still being created are in hashSet, so meeting one again means a dependency cycle.
            if (hashSet.contains(cls)) {
                StringBuilder sb = new StringBuilder("Cannot initialize ");
                sb.append(cls.getName());
                sb.append(". Cycle detected.");
                throw new IllegalStateException(sb.toString());
            }
            if (this.createdComponents.containsKey(cls)) {
                return this.createdComponents.get(cls);
            }
            // Marked before its dependencies are built, so a dependency that leads back here hits
            // the cycle check.
            hashSet.add(cls);
            try {
                Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class<?>> dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    for (Class<?> dep : dependencies) {
                        if (!this.createdComponents.containsKey(dep)) {
                            initializeComponent(dep, hashSet);
                        }
                    }
                }
                Object create = initializer.create(this.appContext);
                // Removed and cached only after create succeeds. A failure leaves nothing cached
                // for cls.
                hashSet.remove(cls);
                this.createdComponents.put(cls, create);
                return create;
            } catch (Throwable th) {
                throw new AppInitException(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
