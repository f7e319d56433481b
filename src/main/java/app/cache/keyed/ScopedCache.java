package app.cache.keyed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A scoped cache of {@link Keyed} objects. Objects are stored by key and can be acquired and
 * released within a context. An object acquired in several contexts is the same instance; it
 * stays in the cache until no context holds it any longer.
 *
 * New objects are created through the supplied {@link Factory}.
 */
public final class ScopedCache<K, T extends Keyed<K>> {
    /**
     * Plain HashMap, so every access goes through the mContexts lock.
     */
    public final Map<K, T> mKeys = new HashMap<>();

    // This is the collection that keeps track of who is acquiring elements
    public final Map<Object, KeyedSet<K, T>> mContexts = Collections.synchronizedMap(
            new HashMap<Object, KeyedSet<K, T>>());

    public final Factory<K, T> mFactory;

    public ScopedCache(Factory<K, T> factory) {
        this.mFactory = factory;
    }

    /**
     * Removes the object with the given key from every context and from the cache.
     */
    public T removeKey(K key) {
        T toReturn = null;
        // The lock keeps the iteration and it.remove() consistent with concurrent acquire and
        // release.
        synchronized (mContexts) {
            Iterator<KeyedSet<K, T>> it = mContexts.values().iterator();
            while (it.hasNext()) {
                KeyedSet<K, T> cur = it.next();
                T removed = cur.removeByKey(key);
                if (removed != null) {
                    toReturn = removed;
                }
                // A context that holds nothing is dropped, so every context in mContexts holds at
                // least one object.
                if (cur.isEmpty()) {
                    it.remove();
                }
            }
            mKeys.remove(key);
        }
        return toReturn;
    }

    /**
     * Acquire a given object for a specific context. The actual {@link Keyed} object will be created
     * only if does not exist or has been released before.
     */
    public T acquire(Object context, K key) {
        T cur;
        // We rely on the synchronization of the set of contexts for keeping the things synchronized
        synchronized (mContexts) {
            KeyedSet<K, T> ctxKeys = mContexts.get(context);
            // A context's set is created the first time that context acquires something.
            if (ctxKeys == null) {
                ctxKeys = new KeyedSet<K, T>(mFactory);
                mContexts.put(context, ctxKeys);
            }
            cur = mKeys.get(key);
            // The factory runs only when no context holds the key, and it runs under the lock, so
            // two callers never create the same key twice.
            if (cur == null) {
                // Not been acquired by anyone yet
                cur = mFactory.create(key);
                mKeys.put(key, cur);
            }
            // Acquire the object for the given context
            ctxKeys.mKeys.add(cur);
        }
        // Every context acquiring the same key gets this same instance.
        return cur;
    }

    /**
     * Release a given object for a given context. If no other context still holds the object,
     * it is dropped from the cache.
     */
    public T release(Object context, K key) {
        T toReturn = null;

        synchronized (mContexts) {
            // If we have a context we need to release the associated key.
            KeyedSet<K, T> ctxKeys = mContexts.get(context);
            // For an unknown context nothing is removed and null is returned, but the cache check
            // below still runs.
            if (ctxKeys != null) {
                toReturn = ctxKeys.removeByKey(key);
                if (ctxKeys.isEmpty()) {
                    // The context holds nothing any more
                    mContexts.remove(context);
                }
            }

            // At this point the only thing that remains is to find out if we still have references
            // on some other context. If we do not find any then we can remove it from the cache
            synchronized (mContexts) {
                T item = null;
                // All remaining contexts are searched, because another context may still hold the
                // object.
                for (KeyedSet<K, T> refs : mContexts.values()) {
                    item = refs.findByKey(key);
                    if (item != null) {
                        break;
                    }
                }
                // With no holder left the object leaves the cache, and the next acquire creates a
                // new one.
                if (item == null) {
                    // No context references the object any longer.
                    mKeys.remove(key);
                }
            }
        }
        return toReturn;
    }
}
