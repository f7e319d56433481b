package app.cache.keyed;

/**
 * Any entity implementing this interface can be inserted into a cache
 */
public interface Keyed<L> {
    /**
     * ScopedCache and KeyedSet use this key to look up and remove entries.
     */
    L getKey();
}
