package app.cache.keyed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A Set of {@link Keyed} elements. The set keeps track of the inserted {@link Keyed} objects and
 * has several utilities to fetch and remove {@link Keyed} objects based on their keys.
 */
public final class KeyedSet<K, T extends Keyed<K>> {
    // The set holding all Keyed elements associated to this object.
    public final Set<T> mKeys = Collections.synchronizedSet(new HashSet<T>());

    public KeyedSet(Factory<K, T> factory) {
    }

    /**
     * Return true if there is no Keyed element in the set.
     */
    public boolean isEmpty() {
        return mKeys.isEmpty();
    }

    /**
     * Remove a specific Keyed element in the set.
     */
    public T removeByKey(K key) {
        T k = null;
        // The whole operation is synchronized because we need a single atomic operation
        synchronized (mKeys) {
            // Iterating a synchronized set needs its lock held, and this block provides it.
            k = findByKey(key);
            if (k != null) {
                mKeys.remove(k);
            }
        }
        // Null when no element in the set has the key.
        return k;
    }

    // Iterate over all items and find the one with the right key
    public T findByKey(K key) {
        for (T item : mKeys) {
            if (key == null ? item.getKey() == null : key.equals(item.getKey())) {
                return item;
            }
        }
        return null;
    }
}
